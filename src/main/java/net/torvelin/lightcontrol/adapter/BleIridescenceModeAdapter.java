/*
 * Binds IridescenceBean rows into ItemBleIridescenceBinding layouts and registers a long press on
 * each row container. The three static helpers each take an ImageView plus a flag or an int and
 * set that image's visibility or background, using -1 as a marker value.
 */
package net.torvelin.lightcontrol.adapter;

import android.view.View;
import android.widget.ImageView;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.IridescenceBean;
import net.torvelin.lightcontrol.databinding.ItemBleIridescenceBinding;

public class BleIridescenceModeAdapter extends BaseBindingAdapter<ItemBleIridescenceBinding, IridescenceBean> {
    @Override
    protected void convert(VBViewHolder<ItemBleIridescenceBinding> holder, IridescenceBean m) {
        holder.getVb().setM(m);
        // The long press is registered on rl_item on every bind, so every row, recycled or new,
        // reports it.
        holder.addOnLongClickListener(R.id.rl_item);
    }

    /**
     * A hidden image uses INVISIBLE, so it keeps its space in the layout.
     */
    public static void reveal(ImageView imageView, boolean isReveal) {
        imageView.setVisibility(isReveal ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The image is visible only when reveal is -1; any other value uses GONE, so, unlike reveal,
     * the row gives up the image's space.
     */
    public static void ivAdd(ImageView imageView, int reveal) {
        imageView.setVisibility(reveal == -1 ? View.VISIBLE : View.GONE);
    }

    /**
     * -1 selects sp_iridescence_custom_corner_bg; any other value is used directly as a drawable
     * resource id, so passing 0 or a non-drawable id is not mapped here.
     */
    public static void bg(ImageView imageView, int bg) {
        imageView.setBackgroundResource(bg == -1 ? R.drawable.sp_iridescence_custom_corner_bg : bg);
    }
}
