/*
 * Declares the binding for the item_symphony_group_point layout: it exposes the right-side
 * ImageView, the item LinearLayout and a name TextView, and holds the SymphonyGroupPointBean
 * variable mM. All the static inflate and bind helpers end in ViewDataBinding.inflateInternal or
 * bind with that one layout id. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent(). setM is abstract so the concrete subclass can mark itself
 * dirty and rebind, while getM returns whatever bean was last stored.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.SymphonyGroupPointBean;

public abstract class ItemSymphonyGroupPointBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final TextView tvName;
    /**
     * Written only by setM in the subclass; getM returns it unchanged, possibly null.
     */
    @Bindable
    protected SymphonyGroupPointBean mM;

    /**
     * The three views arrive already found by the subclass; this constructor only keeps them in
     * public final fields.
     */
    protected ItemSymphonyGroupPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView ivRight, LinearLayout llItem, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRight = ivRight;
        this.llItem = llItem;
        this.tvName = tvName;
    }

    public static ItemSymphonyGroupPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSymphonyGroupPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root is used only for layout parameters and the returned
        // view is left unattached.
        return ViewDataBinding.<ItemSymphonyGroupPointBinding>inflateInternal(inflater, R.layout.item_symphony_group_point, root, attachToRoot, component);
    }

    public static ItemSymphonyGroupPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSymphonyGroupPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated view gets no parent layout
        // parameters and is not attached.
        return ViewDataBinding.<ItemSymphonyGroupPointBinding>inflateInternal(inflater, R.layout.item_symphony_group_point, null, false, component);
    }

    public static ItemSymphonyGroupPointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSymphonyGroupPointBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because bind returns a general ViewDataBinding; the view should come
        // from item_symphony_group_point for the cast to hold.
        return (ItemSymphonyGroupPointBinding) bind(component, view, R.layout.item_symphony_group_point);
    }

    public abstract void setM(@Nullable SymphonyGroupPointBean M);

    @Nullable
    public SymphonyGroupPointBean getM() {
        return mM;
    }
}
