/*
 * Abstract binding for include_device_list, exposing the two LinearLayout buttons and the
 * RecyclerView as final fields. The inflate overloads inflate the layout by resource id through
 * inflateInternal and fall back to the default component. The bind overloads wrap an existing
 * root. The subclass collects the three views by id and hands them to the protected constructor in
 * field order.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.torvelin.lightcontrol.R;

/**
 * Binding for include_device_list: the lock and unlock buttons and the device list.
 */
public abstract class IncludeDeviceListBinding extends ViewDataBinding {

    /**
     * Set once in the constructor; the subclass fills it from slot 1, id ll_device_lock.
     */
    @NonNull
    public final LinearLayout llDeviceLock;
    /**
     * Filled from slot 2, id ll_device_unlock; it has the same type as the field above, so the
     * argument order matters.
     */
    @NonNull
    public final LinearLayout llDeviceUnlock;
    /**
     * Filled from slot 3, id rv_device_list.
     */
    @NonNull
    public final RecyclerView rvDeviceList;

    /**
     * Both LinearLayout parameters share a type, so swapping the lock and unlock arguments
     * compiles but wires each field to the other view.
     */
    protected IncludeDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDeviceLock, LinearLayout llDeviceUnlock, RecyclerView rvDeviceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDeviceLock = llDeviceLock;
        this.llDeviceUnlock = llDeviceUnlock;
        this.rvDeviceList = rvDeviceList;
    }

    @NonNull
    public static IncludeDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added under root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<IncludeDeviceListBinding>inflateInternal(inflater, R.layout.include_device_list, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give back a detached root.
        return ViewDataBinding.<IncludeDeviceListBinding>inflateInternal(inflater, R.layout.include_device_list, null, false, component);
    }

    public static IncludeDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a root inflated from include_device_list.
        return (IncludeDeviceListBinding)bind(component, view, R.layout.include_device_list);
    }
}
