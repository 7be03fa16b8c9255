/*
 * Typed handle for the common toolbar frame. It exposes the content FrameLayout, the top
 * ImageView, the LinearLayout that holds the toolbar, and the nested binding of the included
 * toolbar layout. Factories follow the same pattern as the other layout bindings: the short forms
 * fill in the default component, and the deprecated forms pass R.layout.activity_common_base to
 * ViewDataBinding, which builds the Impl.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

/**
 * Binding for activity_common_base, the toolbar frame that every BaseToolbarActivity page is added
 * into.
 */
public abstract class ActivityCommonBaseBinding extends ViewDataBinding {

    /**
     * Mapped slot 4 is the frame that a page's own layout is inflated into.
     */
    @NonNull
    public final FrameLayout flContainer;
    /**
     * This is a child binding, not a view: the toolbar's own views are reached through it, and it
     * is rebound together with this binding.
     */
    @NonNull
    public final IncludeToolbarBinding includeToolbar;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final LinearLayout llContainer;

    /**
     * The Impl passes mapped slots 4, 2, 3 and 1, in the same order as these parameters.
     */
    protected ActivityCommonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, IncludeToolbarBinding includeToolbar, ImageView ivTop, LinearLayout llContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.includeToolbar = includeToolbar;
        this.ivTop = ivTop;
        this.llContainer = llContainer;
    }

    @NonNull
    public static ActivityCommonBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the inflated
        // RelativeLayout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommonBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is what picks ActivityCommonBaseBindingImpl when the mapper is asked.
        return ViewDataBinding.<ActivityCommonBaseBinding>inflateInternal(inflater, R.layout.activity_common_base, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommonBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommonBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommonBaseBinding>inflateInternal(inflater, R.layout.activity_common_base, null, false, component);
    }

    public static ActivityCommonBaseBinding bind(@NonNull View view) {
        // Binds a tree that was already inflated from activity_common_base.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommonBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view coming from this layout.
        return (ActivityCommonBaseBinding)bind(component, view, R.layout.activity_common_base);
    }
}
