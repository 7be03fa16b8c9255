/*
 * Base binding for the traffic-direction row. It holds the row layout, its two text views and the
 * bindable bean field mM, which subclasses fill through setM. Its static inflate and bind
 * overloads all reach ViewDataBinding with R.layout.item_full_traffic_direction. When no component
 * is passed, they substitute the default one.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.FullTrafficDirectionBean;

/**
 * Binding for item_full_traffic_direction, one direction row; m is the row bean.
 */
public abstract class ItemFullTrafficDirectionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final TextView tvDirection;
    @NonNull
    public final TextView tvName;

    @Bindable
    protected FullTrafficDirectionBean mM;

    protected ItemFullTrafficDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llItem, TextView tvDirection, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItem = llItem;
        this.tvDirection = tvDirection;
        this.tvName = tvName;
    }

    /**
     * Each implementation decides whether a new bean triggers a rebind; the Impl for this layout
     * only stores it.
     */
    public abstract void setM(@Nullable FullTrafficDirectionBean m);

    @Nullable
    public FullTrafficDirectionBean getM() {
        return mM;
    }

    @NonNull
    public static ItemFullTrafficDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFullTrafficDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new row is added to root. With false, root only lends layout
        // parameters.
        return ViewDataBinding.<ItemFullTrafficDirectionBinding>inflateInternal(inflater, R.layout.item_full_traffic_direction, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFullTrafficDirectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFullTrafficDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<ItemFullTrafficDirectionBinding>inflateInternal(inflater, R.layout.item_full_traffic_direction, null, false, component);
    }

    public static ItemFullTrafficDirectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFullTrafficDirectionBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_full_traffic_direction layout for this cast to succeed.
        return (ItemFullTrafficDirectionBinding)bind(component, view, R.layout.item_full_traffic_direction);
    }
}
