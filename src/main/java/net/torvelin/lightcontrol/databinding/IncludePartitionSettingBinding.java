/*
 * Exposes the views of include_partition_setting as typed final fields: seven RelativeLayout rows,
 * seven matching TextViews, a SeekBar and one more TextView. Instances come from the static
 * inflate and bind factories, which hand off to ViewDataBinding with
 * R.layout.include_partition_setting. The concrete subclass locates each view and passes it to the
 * protected constructor, which sets every field exactly once. There are no bindable variables, so
 * values reach these views only by code writing to the fields directly.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

/**
 * Binding for include_partition_setting: one clickable row per light zone with its value, and the
 * speed slider.
 */
public abstract class IncludePartitionSettingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlBroomLight;
    @NonNull
    public final RelativeLayout rlCentralControl;
    @NonNull
    public final RelativeLayout rlChassisLights;
    @NonNull
    public final RelativeLayout rlContour;
    @NonNull
    public final RelativeLayout rlDoorLights;
    @NonNull
    public final RelativeLayout rlFootPedal;
    @NonNull
    public final RelativeLayout rlHeaderLight;
    @NonNull
    public final SeekBar sbSpeed;
    @NonNull
    public final TextView tvBroomLight;
    @NonNull
    public final TextView tvCentralControl;
    @NonNull
    public final TextView tvChassisLights;
    @NonNull
    public final TextView tvContour;
    @NonNull
    public final TextView tvDoorLights;
    @NonNull
    public final TextView tvFootPedal;
    @NonNull
    public final TextView tvHeaderLight;
    @NonNull
    public final TextView tvSeekNum;

    /**
     * Parameters follow alphabetical field order, not layout order. The subclass must pass each
     * view in exactly this order: several parameters share a type, so a swap would still compile
     * but wire the wrong row.
     */
    protected IncludePartitionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlBroomLight, RelativeLayout rlCentralControl, RelativeLayout rlChassisLights, RelativeLayout rlContour, RelativeLayout rlDoorLights, RelativeLayout rlFootPedal, RelativeLayout rlHeaderLight, SeekBar sbSpeed, TextView tvBroomLight, TextView tvCentralControl, TextView tvChassisLights, TextView tvContour, TextView tvDoorLights, TextView tvFootPedal, TextView tvHeaderLight, TextView tvSeekNum) {
        // _localFieldCount is the number of observable fields the binding watches; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlBroomLight = rlBroomLight;
        this.rlCentralControl = rlCentralControl;
        this.rlChassisLights = rlChassisLights;
        this.rlContour = rlContour;
        this.rlDoorLights = rlDoorLights;
        this.rlFootPedal = rlFootPedal;
        this.rlHeaderLight = rlHeaderLight;
        this.sbSpeed = sbSpeed;
        this.tvBroomLight = tvBroomLight;
        this.tvCentralControl = tvCentralControl;
        this.tvChassisLights = tvChassisLights;
        this.tvContour = tvContour;
        this.tvDoorLights = tvDoorLights;
        this.tvFootPedal = tvFootPedal;
        this.tvHeaderLight = tvHeaderLight;
        this.tvSeekNum = tvSeekNum;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
     * been installed.
     */
    @NonNull
    public static IncludePartitionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and builds its binding. With attachToRoot false, root only supplies
     * layout parameters, and the caller must still add the returned root view.
     */
    @NonNull
    @Deprecated
    public static IncludePartitionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludePartitionSettingBinding>inflateInternal(inflater, R.layout.include_partition_setting, root, attachToRoot, component);
    }

    @NonNull
    public static IncludePartitionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the root's layout attributes are not resolved against any
     * container and the view stays detached.
     */
    @NonNull
    @Deprecated
    public static IncludePartitionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludePartitionSettingBinding>inflateInternal(inflater, R.layout.include_partition_setting, null, false, component);
    }

    /**
     * Wraps a view already inflated from include_partition_setting instead of inflating a new one.
     */
    public static IncludePartitionSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludePartitionSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludePartitionSettingBinding)bind(component, view, R.layout.include_partition_setting);
    }
}
