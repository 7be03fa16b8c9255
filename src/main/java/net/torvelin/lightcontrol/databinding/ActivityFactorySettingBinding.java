/*
 * Typed handle for the factory-setting layout, exposing only its RecyclerView of rows. Each
 * inflate overload and each bind overload comes in two forms: one takes a component, and one fills
 * in DataBindingUtil's default component and delegates to the other. The layout id that these
 * forms pass to ViewDataBinding determines that the concrete class created is
 * ActivityFactorySettingBindingImpl.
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
 * Binding for activity_factory_setting: the list of factory-setting rows.
 */
public abstract class ActivityFactorySettingBinding extends ViewDataBinding {

    /**
     * Comes from mapped slot 1, the view with id rv_factory_setting.
     */
    @NonNull
    public final RecyclerView rvFactorySetting;

    /**
     * The Impl passes a local field count of 0, because nothing in this layout is observed.
     */
    protected ActivityFactorySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFactorySetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFactorySetting = rvFactorySetting;
    }

    @NonNull
    public static ActivityFactorySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the view is returned unattached and root only shapes its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFactorySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.activity_factory_setting is the key the mapper uses to choose the binding
        // class.
        return ViewDataBinding.<ActivityFactorySettingBinding>inflateInternal(inflater, R.layout.activity_factory_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFactorySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, as a call of setContentView would need.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFactorySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFactorySettingBinding>inflateInternal(inflater, R.layout.activity_factory_setting, null, false, component);
    }

    public static ActivityFactorySettingBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFactorySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from activity_factory_setting.
        return (ActivityFactorySettingBinding)bind(component, view, R.layout.activity_factory_setting);
    }
}
