/*
 * Exposes the single RecyclerView of the activity_intelligent_voice layout, and provides static
 * factories that inflate the layout or bind to an existing root of it. The short overloads supply
 * DataBindingUtil's default component to the deprecated ones, which pass the layout id on to
 * ViewDataBinding. ActivityIntelligentVoiceBindingImpl finds the RecyclerView and gives it to the
 * protected constructor.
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
 * Binding for activity_intelligent_voice: the list of voice settings.
 */
public abstract class ActivityIntelligentVoiceBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvIntelligentVoice;

    /**
     * The Impl passes 0 for _localFieldCount because the binding observes no fields.
     */
    protected ActivityIntelligentVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvIntelligentVoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvIntelligentVoice = rvIntelligentVoice;
    }

    /**
     * Pass attachToRoot true to add the inflated layout to root, or false to use root only for
     * layout parameters.
     */
    @NonNull
    public static ActivityIntelligentVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntelligentVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIntelligentVoiceBinding>inflateInternal(inflater, R.layout.activity_intelligent_voice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIntelligentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent view and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntelligentVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityIntelligentVoiceBinding>inflateInternal(inflater, R.layout.activity_intelligent_voice, null, false, component);
    }

    public static ActivityIntelligentVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIntelligentVoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the view was inflated from activity_intelligent_voice.
        return (ActivityIntelligentVoiceBinding)bind(component, view, R.layout.activity_intelligent_voice);
    }
}
