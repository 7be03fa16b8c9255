/*
 * Exposes the eleven id-carrying views of the activity_full_car_flow_effect layout as final
 * fields, and offers static inflate and bind factories that return this type. The overloads
 * without a component pass DataBindingUtil's default component to their deprecated twins, which
 * call inflateInternal or bind with the flow-effect layout id.
 * ActivityFullCarFlowEffectBindingImpl fills every field once through the protected constructor.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.view.SwitchButton;

/**
 * Binding for activity_full_car_flow_effect: the flowing-colour switch, RGB sliders, preview, mask
 * and apply.
 */
public abstract class ActivityFullCarFlowEffectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivColor;
    @NonNull
    public final LinearLayout llColor;
    @NonNull
    public final View mask;
    @NonNull
    public final SeekBar sbBlue;
    @NonNull
    public final SeekBar sbGreen;
    @NonNull
    public final SeekBar sbRed;
    /**
     * This is a SwitchButton on/off control rather than a slider, even though sbRed, sbGreen and
     * sbBlue share its prefix.
     */
    @NonNull
    public final SwitchButton sbTurn;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvBNum;
    @NonNull
    public final TextView tvGNum;
    @NonNull
    public final TextView tvRNum;

    /**
     * The parameters follow the alphabetical order of the fields, so a subclass must pass the
     * views in exactly this sequence. The Impl passes 0 for _localFieldCount because it observes
     * nothing.
     */
    protected ActivityFullCarFlowEffectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivColor, LinearLayout llColor, View mask, SeekBar sbBlue, SeekBar sbGreen, SeekBar sbRed, SwitchButton sbTurn, TextView tvApply, TextView tvBNum, TextView tvGNum, TextView tvRNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivColor = ivColor;
        this.llColor = llColor;
        this.mask = mask;
        this.sbBlue = sbBlue;
        this.sbGreen = sbGreen;
        this.sbRed = sbRed;
        this.sbTurn = sbTurn;
        this.tvApply = tvApply;
        this.tvBNum = tvBNum;
        this.tvGNum = tvGNum;
        this.tvRNum = tvRNum;
    }

    /**
     * If attachToRoot is true and root is not null, the inflated layout is added to root as a
     * child.
     */
    @NonNull
    public static ActivityFullCarFlowEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFullCarFlowEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFullCarFlowEffectBinding>inflateInternal(inflater, R.layout.activity_full_car_flow_effect, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFullCarFlowEffectBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with a null parent and is never attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFullCarFlowEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFullCarFlowEffectBinding>inflateInternal(inflater, R.layout.activity_full_car_flow_effect, null, false, component);
    }

    public static ActivityFullCarFlowEffectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFullCarFlowEffectBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding returned for this layout id is cast to this type, so the view must be this
        // layout's root.
        return (ActivityFullCarFlowEffectBinding)bind(component, view, R.layout.activity_full_car_flow_effect);
    }
}
