/*
 * Shows each BleModeBean row in an ItemBleModeBinding layout through the bleMode variable; setSrc
 * sets an ImageView's image from an int drawable resource id.
 */
package net.torvelin.lightcontrol.adapter;

import android.widget.ImageView;

import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.BleModeBean;
import net.torvelin.lightcontrol.databinding.ItemBleModeBinding;

public class BleModeAdapter extends BaseBindingAdapter<ItemBleModeBinding, BleModeBean> {
    @Override
    protected void convert(VBViewHolder<ItemBleModeBinding> holder, BleModeBean m) {
        holder.getVb().setBleMode(m);
    }

    /**
     * src must be a drawable resource id, since it goes straight to setImageResource.
     */
    public static void setSrc(ImageView imageView, int src) {
        imageView.setImageResource(src);
    }
}
