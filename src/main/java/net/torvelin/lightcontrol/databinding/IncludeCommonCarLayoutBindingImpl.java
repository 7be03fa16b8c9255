/*
 * Concrete binding for include_common_car_layout. A static table places thirteen ids in slots 1 to
 * 13, and the constructor walks the tree into a fourteen-slot array. It casts each slot to the
 * type the superclass expects and keeps slot 0 as the LinearLayout root. No values are bound, so a
 * rebind only clears the dirty flag.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

/**
 * Included by fragment_homes; the root comes from its layout tag, since the include id replaces
 * the root id.
 */
public class IncludeCommonCarLayoutBindingImpl extends IncludeCommonCarLayoutBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots here are in table order and differ from the superclass parameter order; each cast
        // in the private constructor must name the slot of the id its field stands for.
        sViewsWithIds.put(R.id.tv_full_color, 1);
        sViewsWithIds.put(R.id.tv_symphony, 2);
        sViewsWithIds.put(R.id.ll_group, 3);
        sViewsWithIds.put(R.id.tv_group_colorful, 4);
        sViewsWithIds.put(R.id.tv_group_symphony, 5);
        sViewsWithIds.put(R.id.iv1, 6);
        sViewsWithIds.put(R.id.iv2, 7);
        sViewsWithIds.put(R.id.iv3, 8);
        sViewsWithIds.put(R.id.iv4, 9);
        sViewsWithIds.put(R.id.iv5, 10);
        sViewsWithIds.put(R.id.im_control, 11);
        sViewsWithIds.put(R.id.im_car_door, 12);
        sViewsWithIds.put(R.id.im_tail_box, 13);
    }

    /**
     * All bits start set, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull private final android.widget.LinearLayout mboundView0;

    public IncludeCommonCarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: thirteen ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeCommonCarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, im_car_door is slot 12 in the table but is passed first because imCarDoor
        // leads the parameter list, while tv_full_color, slot 1, is passed tenth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker from the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Posts executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any id as accepted without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (field count 0), so change notices never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the same lock as invalidateAll and hasPendingBindings, so neither sees a
            // partly written long.
            mDirtyFlags = 0;
        }
    }
}
