/*
 * Exposes the views of the fragment_diy layout as public final fields and holds one bindable
 * variable, a DiyBean kept in mDiy. Instances come from the static inflate and bind helpers, which
 * all resolve to ViewDataBinding with R.layout.fragment_diy. The forms without a component fill in
 * DataBindingUtil's default. The concrete subclass implements setDiy and passes every view to the
 * constructor, which only stores them. getDiy returns whatever setDiy last stored, or null before
 * any call.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.DiyBean;
import net.torvelin.lightcontrol.view.ColorPicker;
import net.torvelin.lightcontrol.view.KeyRadioGroupV1;

public abstract class FragmentDiyBinding extends ViewDataBinding {

    @NonNull
    public final ColorPicker diyColorPicker;
    @NonNull
    public final View externalMask;
    @NonNull
    public final ImageButton imCarDoor;
    @NonNull
    public final ImageButton imTrunk;
    @NonNull
    public final ImageButton imWithin;
    @NonNull
    public final KeyRadioGroupV1 krgColorful;
    @NonNull
    public final LinearLayout llBottomContainer;
    @NonNull
    public final View mask;
    @NonNull
    public final AppCompatRadioButton rbBreathe;
    @NonNull
    public final AppCompatRadioButton rbGradient;
    @NonNull
    public final AppCompatRadioButton rbJump;
    @NonNull
    public final AppCompatRadioButton rbStrobe;
    @NonNull
    public final RecyclerView rvColorBlock;
    @NonNull
    public final SeekBar sbBrightness;
    @NonNull
    public final SeekBar sbSpeed;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvCollectList;
    @Nullable
    @Bindable
    protected DiyBean mDiy;

    /**
     * The subclass supplies views already cast, in exactly this parameter order. Several
     * parameters share a type, such as the four radio buttons, three image buttons and two seek
     * bars. Swapping two of them would still compile but would wire the wrong view to a field.
     */
    protected FragmentDiyBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorPicker diyColorPicker, View externalMask, ImageButton imCarDoor, ImageButton imTrunk, ImageButton imWithin, KeyRadioGroupV1 krgColorful, LinearLayout llBottomContainer, View mask, AppCompatRadioButton rbBreathe, AppCompatRadioButton rbGradient, AppCompatRadioButton rbJump, AppCompatRadioButton rbStrobe, RecyclerView rvColorBlock, SeekBar sbBrightness, SeekBar sbSpeed, TextView tvCollect, TextView tvCollectList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diyColorPicker = diyColorPicker;
        this.externalMask = externalMask;
        this.imCarDoor = imCarDoor;
        this.imTrunk = imTrunk;
        this.imWithin = imWithin;
        this.krgColorful = krgColorful;
        this.llBottomContainer = llBottomContainer;
        this.mask = mask;
        this.rbBreathe = rbBreathe;
        this.rbGradient = rbGradient;
        this.rbJump = rbJump;
        this.rbStrobe = rbStrobe;
        this.rvColorBlock = rvColorBlock;
        this.sbBrightness = sbBrightness;
        this.sbSpeed = sbSpeed;
        this.tvCollect = tvCollect;
        this.tvCollectList = tvCollectList;
    }

    /**
     * The concrete binding decides what a new bean triggers. In FragmentDiyBindingImpl it only
     * stores the value in mDiy.
     */
    public abstract void setDiy(@Nullable DiyBean diy);

    @Nullable
    public DiyBean getDiy() {
        return mDiy;
    }

    public static FragmentDiyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDiyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal attaches the result to root only when attachToRoot is true. Otherwise
        // root is used just for layout params.
        return ViewDataBinding.<FragmentDiyBinding>inflateInternal(inflater, R.layout.fragment_diy, root, attachToRoot, component);
    }

    public static FragmentDiyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDiyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<FragmentDiyBinding>inflateInternal(inflater, R.layout.fragment_diy, null, false, component);
    }

    public static FragmentDiyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDiyBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches or finds the binding for a view already inflated from fragment_diy. Views from
        // another layout do not match this layout id.
        return (FragmentDiyBinding)bind(component, view, R.layout.fragment_diy);
    }
}
