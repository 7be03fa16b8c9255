/*
 * Holds the views of the activity_main layout, including a nested IncludeToolbarBinding for the
 * included toolbar rather than a plain view, and provides the usual inflate and bind factories.
 * Each overload without a component forwards DataBindingUtil's default component to a deprecated
 * overload that passes R.layout.activity_main to ViewDataBinding. ActivityMainBindingImpl builds
 * the toolbar binding and the views and passes them once to the protected constructor.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.view.BottomNavigationBar;

/**
 * Binding for activity_main: toolbar include, permission banner, fragment container and bottom
 * tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContainer;
    /**
     * This is a child binding for the included toolbar layout, not a view, and its own fields
     * reach the toolbar's views.
     */
    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final LinearLayout llToast;
    @NonNull
    public final BottomNavigationBar nav;
    /**
     * rlContainer wraps the toolbar include, which is why ActivityMainBindingImpl registers the
     * include under this view.
     */
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    public final TextView tvPermission;

    /**
     * The arguments follow the alphabetical order of the fields. The Impl passes 1 for
     * _localFieldCount so that includeToolbar can be observed as local field 0.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, IncludeToolbarBinding includeToolbar, ImageView ivTop, LinearLayout llToast, BottomNavigationBar nav, RelativeLayout rlContainer, TextView tvOpen, TextView tvPermission) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.includeToolbar = includeToolbar;
        this.ivTop = ivTop;
        this.llToast = llToast;
        this.nav = nav;
        this.rlContainer = rlContainer;
        this.tvOpen = tvOpen;
        this.tvPermission = tvPermission;
    }

    /**
     * When attachToRoot is false, root supplies only layout parameters and does not receive the
     * view.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with a null parent and is never attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_main, or the binding returned for that layout id
        // will not be this type.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
