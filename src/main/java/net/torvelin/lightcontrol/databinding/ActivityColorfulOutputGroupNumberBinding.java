/*
 * Declares the typed handle for the output-group list layout: the RecyclerView that the activity
 * fills, plus static factories that either inflate the layout or bind a view that is already
 * inflated. The short factories pass DataBindingUtil's default component to their deprecated
 * twins. Those twins hand R.layout.activity_colorful_output_group_number to ViewDataBinding, which
 * builds the concrete Impl through the app's mapper.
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
 * Binding for activity_colorful_output_group_number: the list of output groups.
 */
public abstract class ActivityColorfulOutputGroupNumberBinding extends ViewDataBinding {

    /**
     * Filled by the Impl from mapped slot 1, which is the view with id rv_list.
     */
    @NonNull
    public final RecyclerView rvList;

    /**
     * The local field count passes through to ViewDataBinding; the Impl gives 0, because this
     * layout observes nothing.
     */
    protected ActivityColorfulOutputGroupNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }

    @NonNull
    public static ActivityColorfulOutputGroupNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityColorfulOutputGroupNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses which binding class the mapper creates, so it must stay in step
        // with the layout file's name.
        return ViewDataBinding.<ActivityColorfulOutputGroupNumberBinding>inflateInternal(inflater, R.layout.activity_colorful_output_group_number, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityColorfulOutputGroupNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, as a call of setContentView or a dialog's setView would need.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityColorfulOutputGroupNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityColorfulOutputGroupNumberBinding>inflateInternal(inflater, R.layout.activity_colorful_output_group_number, null, false, component);
    }

    public static ActivityColorfulOutputGroupNumberBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, instead of inflating a second
        // copy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityColorfulOutputGroupNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from this layout.
        return (ActivityColorfulOutputGroupNumberBinding)bind(component, view, R.layout.activity_colorful_output_group_number);
    }
}
