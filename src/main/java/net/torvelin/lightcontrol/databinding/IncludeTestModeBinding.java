/*
 * Gives typed access to the single RecyclerView in include_test_mode, which the subclass supplies
 * through the protected constructor. The inflate and bind factories only choose the layout id and
 * component before ViewDataBinding does the work. No adapter or layout manager is set here.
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
 * Binding for include_test_mode: the list of test-mode devices.
 */
public abstract class IncludeTestModeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvTestMode;

    /**
     * Only stores the list view. _localFieldCount goes to ViewDataBinding, which sizes its table
     * of field observers by it.
     */
    protected IncludeTestModeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvTestMode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTestMode = rvTestMode;
    }

    /**
     * Default-component variant; with attachToRoot true, the inflated view is added to root.
     */
    @NonNull
    public static IncludeTestModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeTestModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeTestModeBinding>inflateInternal(inflater, R.layout.include_test_mode, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeTestModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root has no container layout params until it is added
     * somewhere.
     */
    @NonNull
    @Deprecated
    public static IncludeTestModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeTestModeBinding>inflateInternal(inflater, R.layout.include_test_mode, null, false, component);
    }

    /**
     * Binds to an existing include_test_mode root instead of inflating one.
     */
    public static IncludeTestModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeTestModeBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeTestModeBinding)bind(component, view, R.layout.include_test_mode);
    }
}
