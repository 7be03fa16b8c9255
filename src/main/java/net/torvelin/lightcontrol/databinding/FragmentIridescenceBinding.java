/*
 * Gives typed access to the nine id-bearing views of the fragment_iridescence layout: a color
 * picker, three seek bars, two RecyclerViews, two TextViews and a LinearLayout. The static inflate
 * and bind helpers resolve to ViewDataBinding with this layout's id, filling in DataBindingUtil's
 * default component where none is passed. The concrete subclass passes every view to the
 * constructor, which only stores them.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.view.ColorPicker;

public abstract class FragmentIridescenceBinding extends ViewDataBinding {

    /**
     * Also named homeColorPicker, but it refers to the picker inside fragment_iridescence, a
     * separate view from the one in fragment_homes.
     */
    @NonNull
    public final ColorPicker homeColorPicker;
    @NonNull
    public final LinearLayout llSens;
    @NonNull
    public final RecyclerView rvMode;
    @NonNull
    public final RecyclerView rvSens;
    @NonNull
    public final SeekBar sbBrightness;
    @NonNull
    public final SeekBar sbSens;
    @NonNull
    public final SeekBar sbSpeed;
    @NonNull
    public final TextView tvBrightness;
    @NonNull
    public final TextView tvSens;

    /**
     * The three SeekBars, two RecyclerViews and two TextViews share types. Only the parameter
     * order decides which view each field receives, so reordering still compiles but miswires
     * them.
     */
    protected FragmentIridescenceBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorPicker homeColorPicker, LinearLayout llSens, RecyclerView rvMode, RecyclerView rvSens, SeekBar sbBrightness, SeekBar sbSens, SeekBar sbSpeed, TextView tvBrightness, TextView tvSens) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeColorPicker = homeColorPicker;
        this.llSens = llSens;
        this.rvMode = rvMode;
        this.rvSens = rvSens;
        this.sbBrightness = sbBrightness;
        this.sbSens = sbSens;
        this.sbSpeed = sbSpeed;
        this.tvBrightness = tvBrightness;
        this.tvSens = tvSens;
    }



    public static FragmentIridescenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIridescenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root receives the inflated view only when attachToRoot is true. Otherwise it just
        // supplies layout params.
        return ViewDataBinding.<FragmentIridescenceBinding>inflateInternal(inflater, R.layout.fragment_iridescence, root, attachToRoot, component);
    }

    public static FragmentIridescenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIridescenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the returned root view.
        return ViewDataBinding.<FragmentIridescenceBinding>inflateInternal(inflater, R.layout.fragment_iridescence, null, false, component);
    }

    public static FragmentIridescenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIridescenceBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches or finds the binding for a view already inflated from fragment_iridescence. The
        // cast matches that layout id.
        return (FragmentIridescenceBinding)bind(component, view, R.layout.fragment_iridescence);
    }
}
