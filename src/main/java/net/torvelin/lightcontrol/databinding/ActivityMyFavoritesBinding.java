/*
 * Exposes the RecyclerView of the activity_my_favorites layout as a typed final field, and
 * supplies static inflate and bind factories. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones, which hand
 * R.layout.activity_my_favorites to ViewDataBinding. An implementing subclass supplies the
 * RecyclerView once through the protected constructor.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.torvelin.lightcontrol.R;

/**
 * Binding for activity_my_favorites: the list of saved DIY favourites.
 */
public abstract class ActivityMyFavoritesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvFavorites;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected ActivityMyFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFavorites) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFavorites = rvFavorites;
    }

    /**
     * If attachToRoot is false, root is used only to build layout parameters and is left without
     * the new child.
     */
    @NonNull
    public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyFavoritesBinding>inflateInternal(inflater, R.layout.activity_my_favorites, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching the result anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyFavoritesBinding>inflateInternal(inflater, R.layout.activity_my_favorites, null, false, component);
    }

    public static ActivityMyFavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
        // This holds only for a view inflated from activity_my_favorites, because the lookup is
        // keyed by that layout id before the cast.
        return (ActivityMyFavoritesBinding)bind(component, view, R.layout.activity_my_favorites);
    }
}
