/*
 * Holds the views of one item_ble_iridescence tile: three ImageViews, a RelativeLayout, a
 * LinearLayout and a TextView. It also carries a single bindable property of type IridescenceBean.
 * A subclass fills the view fields through the protected constructor and implements setM, while
 * getM returns whatever mM currently holds. The static inflate and bind methods create or attach
 * the binding for R.layout.item_ble_iridescence.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.IridescenceBean;

/**
 * Binding for item_ble_iridescence, one scene tile; m is the observed IridescenceBean (name,
 * resId, select).
 */
public abstract class ItemBleIridescenceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final RelativeLayout rlImg;
    @NonNull
    public final LinearLayout rlItem;
    @NonNull
    public final TextView tvName;

    @Bindable
    protected IridescenceBean mM;

    /**
     * Stores the six views in alphabetical field order. The subclass must supply them in exactly
     * that order, and mM is left null.
     */
    protected ItemBleIridescenceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAdd, ImageView ivImg, ImageView ivSelect, RelativeLayout rlImg, LinearLayout rlItem, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivImg = ivImg;
        this.ivSelect = ivSelect;
        this.rlImg = rlImg;
        this.rlItem = rlItem;
        this.tvName = tvName;
    }

    /**
     * Declared abstract; the concrete binding supplies the body.
     */
    public abstract void setM(@Nullable IridescenceBean m);

    /**
     * Returns the current mM, which is null until it is assigned.
     */
    @Nullable
    public IridescenceBean getM() {
        return mM;
    }

    @NonNull
    public static ItemBleIridescenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For list items, pass the parent with attachToRoot false, so the tile gets the parent's
     * layout params and the list adds it.
     */
    @NonNull
    @Deprecated
    public static ItemBleIridescenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBleIridescenceBinding>inflateInternal(inflater, R.layout.item_ble_iridescence, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBleIridescenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBleIridescenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBleIridescenceBinding>inflateInternal(inflater, R.layout.item_ble_iridescence, null, false, component);
    }

    /**
     * Attaches a binding to an existing tile view instead of inflating one.
     */
    public static ItemBleIridescenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBleIridescenceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBleIridescenceBinding)bind(component, view, R.layout.item_ble_iridescence);
    }
}
