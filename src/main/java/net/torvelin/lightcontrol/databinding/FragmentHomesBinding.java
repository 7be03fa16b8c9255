/*
 * Holds typed references for the fragment_homes layout, including a nested binding for an included
 * layout exposed as includeToolbar. Instances come from the static inflate and bind helpers, which
 * all go through ViewDataBinding with R.layout.fragment_homes. The forms without a component use
 * DataBindingUtil's default. The concrete subclass supplies the four views and the nested binding
 * to the constructor.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.view.ColorPicker;

public abstract class FragmentHomesBinding extends ViewDataBinding {

    @NonNull
    public final ColorPicker homeColorPicker;
    @Nullable
    public final IncludeCommonCarLayoutBinding includeToolbar;
    @NonNull
    public final RecyclerView rvColorBlock;
    @NonNull
    public final SeekBar sbVolume;
    @NonNull
    public final TextView tvBrightness;

    /**
     * includeToolbar arrives as a binding object rather than a View. The other parameters are
     * views cast by the subclass in this order.
     */
    protected FragmentHomesBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorPicker homeColorPicker, IncludeCommonCarLayoutBinding includeToolbar, RecyclerView rvColorBlock, SeekBar sbVolume, TextView tvBrightness) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeColorPicker = homeColorPicker;
        this.includeToolbar = includeToolbar;
        this.rvColorBlock = rvColorBlock;
        this.sbVolume = sbVolume;
        this.tvBrightness = tvBrightness;
    }



    public static FragmentHomesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root receives the inflated view. Otherwise root only supplies
        // layout params.
        return ViewDataBinding.<FragmentHomesBinding>inflateInternal(inflater, R.layout.fragment_homes, root, attachToRoot, component);
    }

    public static FragmentHomesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<FragmentHomesBinding>inflateInternal(inflater, R.layout.fragment_homes, null, false, component);
    }

    public static FragmentHomesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomesBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches or finds the binding for a view already inflated from fragment_homes. The cast
        // matches that layout id.
        return (FragmentHomesBinding)bind(component, view, R.layout.fragment_homes);
    }
}
