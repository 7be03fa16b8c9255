/*
 * Holds typed references to one ImageView, seven RelativeLayout rows and two TextViews. The
 * concrete subclass sets each of them once through the protected constructor. Callers get an
 * instance through the static inflate or bind methods, all of which funnel into ViewDataBinding
 * with R.layout.include_setting.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

/**
 * Binding for include_setting: the rows of the settings page.
 */
public abstract class IncludeSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivStartEffect;
    @NonNull
    public final RelativeLayout rlAbout;
    @NonNull
    public final RelativeLayout rlBluetoothDisconnect;
    @NonNull
    public final RelativeLayout rlBluetoothTurnOn;
    @NonNull
    public final RelativeLayout rlFeedback;
    @NonNull
    public final RelativeLayout rlHelp;
    @NonNull
    public final RelativeLayout rlIntelligentVoice;
    @NonNull
    public final RelativeLayout rlStartEffect;
    @NonNull
    public final TextView tvDisconnect;
    @NonNull
    public final TextView tvTurn;

    /**
     * Parameters follow alphabetical field order, with ivStartEffect first and tvTurn last. The
     * subclass's slot indices follow a different order, so a new view must be added to both lists
     * consistently.
     */
    protected IncludeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStartEffect, RelativeLayout rlAbout, RelativeLayout rlBluetoothDisconnect, RelativeLayout rlBluetoothTurnOn, RelativeLayout rlFeedback, RelativeLayout rlHelp, RelativeLayout rlIntelligentVoice, RelativeLayout rlStartEffect, TextView tvDisconnect, TextView tvTurn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStartEffect = ivStartEffect;
        this.rlAbout = rlAbout;
        this.rlBluetoothDisconnect = rlBluetoothDisconnect;
        this.rlBluetoothTurnOn = rlBluetoothTurnOn;
        this.rlFeedback = rlFeedback;
        this.rlHelp = rlHelp;
        this.rlIntelligentVoice = rlIntelligentVoice;
        this.rlStartEffect = rlStartEffect;
        this.tvDisconnect = tvDisconnect;
        this.tvTurn = tvTurn;
    }

    /**
     * Uses the default component from DataBindingUtil, which is null unless the app installed one.
     */
    @NonNull
    public static IncludeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is fixed to include_setting. component is passed through as the
     * DataBindingComponent for any binding adapters.
     */
    @NonNull
    @Deprecated
    public static IncludeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeSettingBinding>inflateInternal(inflater, R.layout.include_setting, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the inflated root gets no layout parameters from a container and is
     * returned unattached.
     */
    @NonNull
    @Deprecated
    public static IncludeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeSettingBinding>inflateInternal(inflater, R.layout.include_setting, null, false, component);
    }

    /**
     * Attaches a binding to a view already inflated from include_setting rather than inflating
     * again.
     */
    public static IncludeSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeSettingBinding)bind(component, view, R.layout.include_setting);
    }
}
