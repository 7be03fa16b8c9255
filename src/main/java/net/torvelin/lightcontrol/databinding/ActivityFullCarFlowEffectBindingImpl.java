/*
 * Resolves the flow-effect layout into twelve slots in one mapBindings call, and hands the eleven
 * named views to the parent while keeping slot 0, the root LinearLayout. With no variables or
 * observed fields, rebinding only clears mDirtyFlags. invalidateAll sets the flag to 1 and
 * requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether the
 * flag is still non-zero.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

/**
 * No variables: the views are found by id and binding only clears the dirty flag.
 */
public class ActivityFullCarFlowEffectBindingImpl extends ActivityFullCarFlowEffectBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id is given a fixed slot from 1 to 11, and the constructor reads the same indices.
     * R.id.tv_apply at 11, for instance, becomes tvApply.
     */
    @Nullable private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sb_turn, 1);
        sViewsWithIds.put(R.id.ll_color, 2);
        sViewsWithIds.put(R.id.iv_color, 3);
        sViewsWithIds.put(R.id.sb_red, 4);
        sViewsWithIds.put(R.id.tv_r_num, 5);
        sViewsWithIds.put(R.id.sb_green, 6);
        sViewsWithIds.put(R.id.tv_g_num, 7);
        sViewsWithIds.put(R.id.sb_blue, 8);
        sViewsWithIds.put(R.id.tv_b_num, 9);
        sViewsWithIds.put(R.id.mask, 10);
        sViewsWithIds.put(R.id.tv_apply, 11);
    }

    /**
     * At -1 every bit is set, so hasPendingBindings is true before the first invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @NonNull private final android.widget.LinearLayout mboundView0;

    public ActivityFullCarFlowEffectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The twelve slots are slot 0 for the root and slots 1 to 11 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFullCarFlowEffectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.SeekBar) bindings[4]
            , (net.torvelin.lightcontrol.view.SwitchButton) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so the view no longer carries its layout marker, and
        // setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
        // Returns true for every id while keeping no value, so no variable ever reaches the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
