/*
 * Gives typed access to the three id-bearing views of the dialog_common_bottom_list_dialog layout:
 * a RecyclerView, a TextView and a plain View named viewLine. Callers get an instance from the
 * static inflate or bind methods, which all resolve to ViewDataBinding with this layout's resource
 * id. The overloads without a component argument pass DataBindingUtil's default component. The
 * concrete subclass finds the views and hands them to the constructor.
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

public abstract class DialogCommonBottomListDialogBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvDefine;
    @NonNull
    public final View viewLine;

    /**
     * Receives views that the subclass has already located and cast. _localFieldCount is passed
     * through so ViewDataBinding can size its tracking of observed fields.
     */
    protected DialogCommonBottomListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList, TextView tvDefine, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvDefine = tvDefine;
        this.viewLine = viewLine;
    }



    /**
     * Convenience form: it delegates with the default component, so the result matches the
     * four-argument call.
     */
    public static DialogCommonBottomListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonBottomListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, receives the inflated view,
        // as with LayoutInflater.inflate.
        return ViewDataBinding.<DialogCommonBottomListDialogBinding>inflateInternal(inflater, R.layout.dialog_common_bottom_list_dialog, root, attachToRoot, component);
    }

    public static DialogCommonBottomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonBottomListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no container layout params and the
        // caller must attach it.
        return ViewDataBinding.<DialogCommonBottomListDialogBinding>inflateInternal(inflater, R.layout.dialog_common_bottom_list_dialog, null, false, component);
    }

    public static DialogCommonBottomListDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonBottomListDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind attaches or finds the binding for a view already inflated from this layout
        // id, so the cast matches that id.
        return (DialogCommonBottomListDialogBinding)bind(component, view, R.layout.dialog_common_bottom_list_dialog);
    }
}
