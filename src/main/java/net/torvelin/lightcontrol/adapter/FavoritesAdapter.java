/*
 * Lists favorites by name with their selection state and registers both a long press and a click
 * on each row container.
 */
package net.torvelin.lightcontrol.adapter;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.FavoritesBean;
import net.torvelin.lightcontrol.databinding.ItemFavoritesBinding;

public class FavoritesAdapter extends BaseBindingAdapter<ItemFavoritesBinding, FavoritesBean> {
    @Override
    protected void convert(VBViewHolder<ItemFavoritesBinding> holder, FavoritesBean m) {
        ItemFavoritesBinding vb = holder.getVb();
        vb.tvDiyName.setText(m.getName());
        vb.llItem.setSelected(m.isSelect());
        // ll_item takes both registrations, so the screen gets the same view for a tap and for a
        // long press.
        holder.addOnLongClickListener(R.id.ll_item)
                .addOnClickListener(R.id.ll_item);
    }
}
