/*
 * Wraps the activity_full_traffic_direction layout so callers get its RecyclerView and apply
 * TextView as typed final fields. The static inflate and bind overloads without a component
 * delegate to the deprecated ones with DataBindingUtil's default component, and those call into
 * ViewDataBinding with the layout id. ActivityFullTrafficDirectionBindingImpl finds both views and
 * passes them to the protected constructor.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.torvelin.lightcontrol.R;

/**
 * Binding for activity_full_traffic_direction: the direction rows and the apply button.
 */
public abstract class ActivityFullTrafficDirectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvApply;

    /**
     * rvList comes before tvApply in alphabetical order, and the Impl passes its views in that
     * order with _localFieldCount 0.
     */
    protected ActivityFullTrafficDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList, TextView tvApply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvApply = tvApply;
    }

    /**
     * If attachToRoot is false, root is used only for layout parameters.
     */
    @NonNull
    public static ActivityFullTrafficDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFullTrafficDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFullTrafficDirectionBinding>inflateInternal(inflater, R.layout.activity_full_traffic_direction, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFullTrafficDirectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFullTrafficDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFullTrafficDirectionBinding>inflateInternal(inflater, R.layout.activity_full_traffic_direction, null, false, component);
    }

    public static ActivityFullTrafficDirectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFullTrafficDirectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_full_traffic_direction for the cast to this type
        // to hold.
        return (ActivityFullTrafficDirectionBinding)bind(component, view, R.layout.activity_full_traffic_direction);
    }
}
