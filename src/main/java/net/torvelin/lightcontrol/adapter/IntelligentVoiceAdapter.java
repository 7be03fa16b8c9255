/*
 * Lists intelligent voice settings with each one's selected name and selection state, hides the
 * right arrow on the last row only, and registers a click on each row.
 */
package net.torvelin.lightcontrol.adapter;

import android.view.View;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.IntelligentVoiceBean;
import net.torvelin.lightcontrol.databinding.ItemIntelligentVoiceBinding;

public class IntelligentVoiceAdapter extends BaseBindingAdapter<ItemIntelligentVoiceBinding, IntelligentVoiceBean> {
    @Override
    protected void convert(VBViewHolder<ItemIntelligentVoiceBinding> holder, IntelligentVoiceBean m) {
        ItemIntelligentVoiceBinding vb = holder.getVb();
        vb.tvLine.setText(m.getSelectName());
        vb.llItem.setSelected(m.isSelect());
        vb.setM(m);
        // With 4 items only position 3 hides the arrow; each other row shows it again so recycled
        // holders do not keep it hidden.
        if (holder.getAdapterPosition()==getItemCount()-1) {
            vb.ivRight.setVisibility(View.GONE);
        } else {
            vb.ivRight.setVisibility(View.VISIBLE);
        }
        holder.addOnClickListener(R.id.ll_item);
    }
}
