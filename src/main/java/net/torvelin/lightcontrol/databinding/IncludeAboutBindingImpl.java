/*
 * Concrete binding for include_about: the root LinearLayout plus seven child views found by id,
 * passed to the superclass in the superclass's own parameter order. Construction maps the tree,
 * tags the root with this binding and requests one rebind. The layout binds nothing, so that
 * rebind only zeroes the dirty flag.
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
public class IncludeAboutBindingImpl extends IncludeAboutBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Seven ids fill slots 1 to 7 and slot 0 holds the root, which is why the constructor asks
        // mapBindings for 8 slots.
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.tv_version, 2);
        sViewsWithIds.put(R.id.rl_bluetooth_turn_on, 3);
        sViewsWithIds.put(R.id.tv_turn, 4);
        sViewsWithIds.put(R.id.rl_factory_setting, 5);
        sViewsWithIds.put(R.id.tv_factory_setting, 6);
        sViewsWithIds.put(R.id.tv_privacy_policy, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull private final android.widget.LinearLayout mboundView0;

    public IncludeAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2, tv_version, is
        // passed last, and slot 4, tv_turn, just before it. Reordering the table needs matching
        // changes here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker from the root so that setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings for a later frame.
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
        // Returns true for any id but keeps nothing, since no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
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
