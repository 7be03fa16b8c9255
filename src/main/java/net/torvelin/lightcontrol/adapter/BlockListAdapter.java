/*
 * Draws a grid of color blocks: each BlockBean shows either an add icon or its color on the
 * button, and a selected or normal frame around it. Click and long-press registrations are added
 * for the button and for -1 on every bind.
 */
package net.torvelin.lightcontrol.adapter;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.BlockBean;
import net.torvelin.lightcontrol.databinding.ItemHomeColorBlockBinding;
import net.torvelin.lightcontrol.utils.CommonUtils;

public class BlockListAdapter extends BaseBindingAdapter<ItemHomeColorBlockBinding, BlockBean> {
    @Override
    protected void convert(VBViewHolder<ItemHomeColorBlockBinding> holder, BlockBean m) {
        ItemHomeColorBlockBinding binding = holder.getVb();
        // An empty block shows the add icon instead of a color swatch. Any other int is painted as
        // a color.
        if (m.getColor() == CommonUtils.EMPTY_BLOCK) {
            binding.ibtn.setBackgroundResource(R.drawable.ic_home_block_add);
        } else {
            binding.ibtn.setBackgroundColor(m.getColor());
        }
        // Both branches set the frame on every bind, so a recycled holder never keeps the frame of
        // the block it showed before.
        if (m.isCheck()) {
            binding.rlBtn.setBackgroundResource(R.drawable.ic_home_block_color_selected);
        } else {
            binding.rlBtn.setBackgroundResource(R.drawable.ic_home_block_color_normal);
        }
        // ibtn gets both a click and a long-press registration, chained because each add call
        // returns the holder.
        holder.addOnClickListener(R.id.ibtn).addOnLongClickListener(R.id.ibtn);
        holder.addOnClickListener(-1).addOnLongClickListener(-1);
    }
}
