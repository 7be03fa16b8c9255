/*
 * Shows each LineSequenceBean row in an ItemLineSequenceBinding layout through the binding's m
 * variable.
 */
package net.torvelin.lightcontrol.adapter;

import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.LineSequenceBean;
import net.torvelin.lightcontrol.databinding.ItemLineSequenceBinding;

public class BottomListAdapter extends BaseBindingAdapter<ItemLineSequenceBinding, LineSequenceBean> {
    @Override
    protected void convert(VBViewHolder<ItemLineSequenceBinding> holder, LineSequenceBean m) {
        holder.getVb().setM(m);
    }
}
