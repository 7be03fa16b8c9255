/*
 * Base binding for a home-page colour block, exposing the image button and the RelativeLayout
 * around it; it has no bindable variable. Every static inflate and bind overload ends in
 * ViewDataBinding using R.layout.item_home_color_block. When the caller gives no component, the
 * default one is filled in.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

/**
 * Binding for item_home_color_block, one colour block with its frame.
 */
public abstract class ItemHomeColorBlockBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton ibtn;
    @NonNull
    public final RelativeLayout rlBtn;

    /**
     * Field order here is ibtn, then rlBtn; the Impl passes its bindings slots 1 and 0 in that
     * order.
     */
    protected ItemHomeColorBlockBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibtn, RelativeLayout rlBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibtn = ibtn;
        this.rlBtn = rlBtn;
    }

    @NonNull
    public static ItemHomeColorBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeColorBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the block to root, while false uses root only for layout
        // parameters.
        return ViewDataBinding.<ItemHomeColorBlockBinding>inflateInternal(inflater, R.layout.item_home_color_block, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeColorBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeColorBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<ItemHomeColorBlockBinding>inflateInternal(inflater, R.layout.item_home_color_block, null, false, component);
    }

    public static ItemHomeColorBlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeColorBlockBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_home_color_block layout for this cast to hold.
        return (ItemHomeColorBlockBinding)bind(component, view, R.layout.item_home_color_block);
    }
}
