/*
 * Exposes the toolbar's four views as final fields filled by the subclass constructor: two
 * ImageViews, the RelativeLayout container and a title TextView. The static inflate overloads
 * create the layout together with its binding, and the bind overloads attach a binding to an
 * existing view. Every path ends in ViewDataBinding with R.layout.include_toolbar.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

/**
 * Binding for include_toolbar: title and the left and right icons.
 */
public abstract class IncludeToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final RelativeLayout rlToolbar;
    @NonNull
    public final TextView tvTitle;

    /**
     * rlToolbar is the container itself, so the subclass passes the root view for it rather than a
     * child.
     */
    protected IncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLeft, ImageView ivRight, RelativeLayout rlToolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.rlToolbar = rlToolbar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload forwards here. With attachToRoot true, the toolbar is added to
     * root, and this binding is still returned.
     */
    @NonNull
    @Deprecated
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater, R.layout.include_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns a detached toolbar with no parent layout params; the caller must add it to a
     * container.
     */
    @NonNull
    @Deprecated
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater, R.layout.include_toolbar, null, false, component);
    }

    /**
     * Binds a view already inflated from include_toolbar.
     */
    public static IncludeToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeToolbarBinding)bind(component, view, R.layout.include_toolbar);
    }
}
