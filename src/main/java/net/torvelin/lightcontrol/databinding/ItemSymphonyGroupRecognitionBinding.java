/*
 * Declares the binding for the item_symphony_group_recognition layout: it exposes the item
 * LinearLayout and holds the SymphonyGroupRecognitionBean variable mM. All the static inflate and
 * bind helpers resolve to ViewDataBinding.inflateInternal or bind with that layout id. The short
 * forms supply DataBindingUtil.getDefaultComponent(). setM is abstract so the concrete subclass
 * can flag the change and rebind, and getM returns the last stored bean.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.SymphonyGroupRecognitionBean;

public abstract class ItemSymphonyGroupRecognitionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llItem;
    /**
     * Set only through setM in the subclass and returned unchanged by getM, so it may be null.
     */
    @Bindable
    protected SymphonyGroupRecognitionBean mM;

    /**
     * Only the root LinearLayout is exposed; the name TextView stays private to the subclass.
     */
    protected ItemSymphonyGroupRecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  LinearLayout llItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItem = llItem;
    }

    public static ItemSymphonyGroupRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSymphonyGroupRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only takes its layout
        // parameters.
        return ViewDataBinding.<ItemSymphonyGroupRecognitionBinding>inflateInternal(inflater, R.layout.item_symphony_group_recognition, root, attachToRoot, component);
    }

    public static ItemSymphonyGroupRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSymphonyGroupRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned view is unattached and has no parent layout
        // parameters.
        return ViewDataBinding.<ItemSymphonyGroupRecognitionBinding>inflateInternal(inflater, R.layout.item_symphony_group_recognition, null, false, component);
    }

    public static ItemSymphonyGroupRecognitionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSymphonyGroupRecognitionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_symphony_group_recognition.
        return (ItemSymphonyGroupRecognitionBinding) bind(component, view, R.layout.item_symphony_group_recognition);
    }

    public abstract void setM(@Nullable SymphonyGroupRecognitionBean M);

    @Nullable
    public SymphonyGroupRecognitionBean getM() {
        return mM;
    }
}
