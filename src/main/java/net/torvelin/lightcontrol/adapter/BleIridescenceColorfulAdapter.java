/*
 * Shows each BleModeBean row in an ItemIrColorfulBinding layout by handing the bean to the
 * binding's bleMode variable, which then fills the row.
 */
package net.torvelin.lightcontrol.adapter;

import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.BleModeBean;
import net.torvelin.lightcontrol.databinding.ItemIrColorfulBinding;

public class BleIridescenceColorfulAdapter extends BaseBindingAdapter<ItemIrColorfulBinding, BleModeBean> {
    @Override
    protected void convert(VBViewHolder<ItemIrColorfulBinding> holder, BleModeBean m) {
        holder.getVb().setBleMode(m);
    }
}
