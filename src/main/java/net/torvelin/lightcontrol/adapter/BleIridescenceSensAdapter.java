/*
 * Shows each BleModeBean row in an ItemIrModeBinding layout by handing the bean to the binding's
 * bleMode variable.
 */
package net.torvelin.lightcontrol.adapter;

import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.BleModeBean;
import net.torvelin.lightcontrol.databinding.ItemIrModeBinding;

public class BleIridescenceSensAdapter extends BaseBindingAdapter<ItemIrModeBinding, BleModeBean> {
    @Override
    protected void convert(VBViewHolder<ItemIrModeBinding> holder, BleModeBean m) {
        holder.getVb().setBleMode(m);
    }
}
