/*
 * Abstract binding for activity_symphony_group_recognition, with its single RecyclerView as a
 * final field. The static inflate overloads inflate that layout by resource id through
 * inflateInternal and use the default component when none is passed. The bind overloads wrap a
 * root that already exists. The subclass finds the list and passes it to the protected
 * constructor.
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
 * Binding for activity_symphony_group_recognition: the list of recognition groups.
 */
public abstract class ActivitySymphonyGroupRecognitionBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor; the subclass supplies it from slot 1 of the mapped views.
     */
    @NonNull
    public final RecyclerView rv;

    /**
     * _localFieldCount is the number of observable fields watched; the subclass passes 0 because
     * nothing is observed.
     */
    protected ActivitySymphonyGroupRecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    @NonNull
    public static ActivitySymphonyGroupRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySymphonyGroupRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added under root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ActivitySymphonyGroupRecognitionBinding>inflateInternal(inflater, R.layout.activity_symphony_group_recognition, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySymphonyGroupRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySymphonyGroupRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root is detached and has no parent layout
        // params.
        return ViewDataBinding.<ActivitySymphonyGroupRecognitionBinding>inflateInternal(inflater, R.layout.activity_symphony_group_recognition, null, false, component);
    }

    public static ActivitySymphonyGroupRecognitionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySymphonyGroupRecognitionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view is the root of an
        // activity_symphony_group_recognition layout.
        return (ActivitySymphonyGroupRecognitionBinding)bind(component, view, R.layout.activity_symphony_group_recognition);
    }
}
