/*
 * Concrete binding for fragment_mode: it finds each view with an id once, passes the views to the
 * parent constructor, and keeps a dirty-flag cycle that writes nothing to the views. mapBindings
 * fills a 13-slot array from the id table, and the private constructor casts each slot into its
 * field. The root sits in slot 0 and becomes llCon, so this class keeps no separate root field.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under this object's
 * lock.
 */
package net.torvelin.lightcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

public class FragmentModeBindingImpl extends FragmentModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Maps each id to a bindings slot from 1 to 12, with slot 0 kept for the root. For
        // example, iv_car maps to 2, and the private constructor casts bindings[2] to ImageView
        // for ivCar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_car, 1);
        sViewsWithIds.put(R.id.iv_car, 2);
        sViewsWithIds.put(R.id.iv1, 3);
        sViewsWithIds.put(R.id.iv2, 4);
        sViewsWithIds.put(R.id.rv_mode, 5);
        sViewsWithIds.put(R.id.ll_symphony2, 6);
        sViewsWithIds.put(R.id.sb_brightness2, 7);
        sViewsWithIds.put(R.id.sb_speed2, 8);
        sViewsWithIds.put(R.id.ll_symphony, 9);
        sViewsWithIds.put(R.id.sb_brightness, 10);
        sViewsWithIds.put(R.id.sb_speed, 11);
        sViewsWithIds.put(R.id.rv_symphony_mode, 12);
    }

    public FragmentModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Runs mapBindings inside this(...) so the views exist before the super constructor call,
        // which must come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.SeekBar) bindings[8]
            );
        // Clears the root's plain tag through llCon, since the root is also slot 0; setRootTag
        // then stores this binding on root under its own key.
        this.llCon.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so nothing observed triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
