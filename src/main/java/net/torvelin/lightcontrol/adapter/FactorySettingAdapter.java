/*
 * Lists factory setting rows with their line text and selection state, hides the right arrow on
 * the last two rows, and registers a click on each row.
 */
package net.torvelin.lightcontrol.adapter;

import android.view.View;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.FactorySettingBean;
import net.torvelin.lightcontrol.databinding.ItemFactorySettingBinding;

public class FactorySettingAdapter extends BaseBindingAdapter<ItemFactorySettingBinding, FactorySettingBean> {
    @Override
    protected void convert(VBViewHolder<ItemFactorySettingBinding> holder, FactorySettingBean m) {
        ItemFactorySettingBinding vb = holder.getVb();
        vb.llItem.setSelected(m.isSelect());
        // getLines() must not be null, since isEmpty is called on it first.
        vb.tvLine.setText(m.getLines().isEmpty() ? "" : m.getLines());
        // With 6 items, positions 4 and 5 hide the arrow and 0 to 3 show it; with 1 item, position
        // 0 hides it.
        if (holder.getAdapterPosition() == getItemCount() - 1 || holder.getAdapterPosition() == getItemCount() - 2) {
            vb.ivRight.setVisibility(View.GONE);
        } else {
            vb.ivRight.setVisibility(View.VISIBLE);
        }
        vb.setM(m);
        holder.addOnClickListener(R.id.ll_item);
    }
}
