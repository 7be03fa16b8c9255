/*
 * Abstract binding for include_common_car_layout that exposes thirteen views as public final
 * fields: eight ImageViews, one LinearLayout and four TextViews. Callers reach it through inflate,
 * which inflates the layout by resource id with the default component when none is given, or
 * through bind on an existing root. The concrete subclass finds each view by id in the tree and
 * passes all thirteen to the protected constructor, which only stores them.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

/**
 * Binding for include_common_car_layout: device tabs, the tinted car zones and the three zone
 * toggles of the home page.
 */
public abstract class IncludeCommonCarLayoutBinding extends ViewDataBinding {

    /**
     * The subclass supplies this from slot 12, id im_car_door.
     */
    @NonNull
    public final ImageView imCarDoor;
    /**
     * Comes from slot 11, id im_control.
     */
    @NonNull
    public final ImageView imControl;
    /**
     * Comes from slot 13, id im_tail_box.
     */
    @NonNull
    public final ImageView imTailBox;
    /**
     * iv1 to iv5 come from slots 6 to 10 in order; for example, iv3 is slot 8.
     */
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    /**
     * Comes from slot 3, id ll_group.
     */
    @NonNull
    public final LinearLayout llGroup;
    /**
     * Comes from slot 1, id tv_full_color.
     */
    @NonNull
    public final TextView tvFullColor;
    @NonNull
    public final TextView tvGroupColorful;
    @NonNull
    public final TextView tvGroupSymphony;
    /**
     * Comes from slot 2, id tv_symphony, although its parameter is last.
     */
    @NonNull
    public final TextView tvSymphony;

    /**
     * Parameters follow field-name order, not id-table order. Several share a type, so passing two
     * ImageViews in swapped order compiles but wires the wrong view to each field.
     */
    protected IncludeCommonCarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imCarDoor, ImageView imControl, ImageView imTailBox, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, LinearLayout llGroup, TextView tvFullColor, TextView tvGroupColorful, TextView tvGroupSymphony, TextView tvSymphony) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imCarDoor = imCarDoor;
        this.imControl = imControl;
        this.imTailBox = imTailBox;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.llGroup = llGroup;
        this.tvFullColor = tvFullColor;
        this.tvGroupColorful = tvGroupColorful;
        this.tvGroupSymphony = tvGroupSymphony;
        this.tvSymphony = tvSymphony;
    }

    @NonNull
    public static IncludeCommonCarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCommonCarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout becomes a child of root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<IncludeCommonCarLayoutBinding>inflateInternal(inflater, R.layout.include_common_car_layout, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeCommonCarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCommonCarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the returned root is detached.
        return ViewDataBinding.<IncludeCommonCarLayoutBinding>inflateInternal(inflater, R.layout.include_common_car_layout, null, false, component);
    }

    public static IncludeCommonCarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeCommonCarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an include_common_car_layout layout.
        return (IncludeCommonCarLayoutBinding)bind(component, view, R.layout.include_common_car_layout);
    }
}
