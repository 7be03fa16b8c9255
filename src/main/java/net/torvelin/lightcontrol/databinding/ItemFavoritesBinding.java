/*
 * Base binding for the favourites item layout, exposing the row layout and the name text view as
 * final fields set once by the constructor. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.item_favorites. The overloads without a component pass the default
 * component from DataBindingUtil.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

/**
 * Binding for item_favorites, one saved DIY favourite.
 */
public abstract class ItemFavoritesBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final TextView tvDiyName;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
     */
    protected ItemFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llItem, TextView tvDiyName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItem = llItem;
        this.tvDiyName = tvDiyName;
    }

    @NonNull
    public static ItemFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new row is not
        // added to it. With true, the row is added to root.
        return ViewDataBinding.<ItemFavoritesBinding>inflateInternal(inflater, R.layout.item_favorites, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<ItemFavoritesBinding>inflateInternal(inflater, R.layout.item_favorites, null, false, component);
    }

    public static ItemFavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_favorites layout for this cast to hold.
        return (ItemFavoritesBinding)bind(component, view, R.layout.item_favorites);
    }
}
