/*
 * Base binding for a voice-setting row. It keeps ivRight, the row layout, the tv_line text view
 * and the bindable bean mM, which subclasses set through setM. The static inflate and bind
 * overloads reach ViewDataBinding with R.layout.item_intelligent_voice. When none is given, they
 * supply the default component.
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
import net.torvelin.lightcontrol.bean.IntelligentVoiceBean;

/**
 * Binding for item_intelligent_voice, one voice-setting row; m is the row bean.
 */
public abstract class ItemIntelligentVoiceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final TextView tvLine;

    @Bindable
    protected IntelligentVoiceBean mM;

    protected ItemIntelligentVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRight, LinearLayout llItem, TextView tvLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRight = ivRight;
        this.llItem = llItem;
        this.tvLine = tvLine;
    }

    /**
     * The Impl stores the bean, sets its dirty bit and requests a rebind, so the row name is
     * rewritten after each call.
     */
    public abstract void setM(@Nullable IntelligentVoiceBean m);

    @Nullable
    public IntelligentVoiceBean getM() {
        return mM;
    }

    @NonNull
    public static ItemIntelligentVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIntelligentVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters; with true, the row is added
        // to it.
        return ViewDataBinding.<ItemIntelligentVoiceBinding>inflateInternal(inflater, R.layout.item_intelligent_voice, root, attachToRoot, component);
    }

    @NonNull
    public static ItemIntelligentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIntelligentVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<ItemIntelligentVoiceBinding>inflateInternal(inflater, R.layout.item_intelligent_voice, null, false, component);
    }

    public static ItemIntelligentVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIntelligentVoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_intelligent_voice layout for this cast to hold.
        return (ItemIntelligentVoiceBinding)bind(component, view, R.layout.item_intelligent_voice);
    }
}
