/*
 * Concrete binding for fragment_mike: it finds each view with an id once, passes the views to the
 * parent constructor, then runs a dirty-flag cycle that writes nothing to the views. The public
 * constructor calls mapBindings with the id-to-slot table and an array size of 15. The private
 * constructor casts each slot into its matching field. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock: invalidating sets the flag and asks
 * for a rebind, and executing clears it.
 */
package net.torvelin.lightcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

public class FragmentMikeBindingImpl extends FragmentMikeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so numbering
        // starts at 1, and the array of 15 covers slots 0 to 14. For example, wave_view maps to 7,
        // and the private constructor casts bindings[7] to WaveView for waveView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_full_color, 1);
        sViewsWithIds.put(R.id.tv_symphony, 2);
        sViewsWithIds.put(R.id.ll_group, 3);
        sViewsWithIds.put(R.id.tv_group_colorful, 4);
        sViewsWithIds.put(R.id.tv_group_symphony, 5);
        sViewsWithIds.put(R.id.rl_wave_view, 6);
        sViewsWithIds.put(R.id.wave_view, 7);
        sViewsWithIds.put(R.id.ll_external, 8);
        sViewsWithIds.put(R.id.sb_volume, 9);
        sViewsWithIds.put(R.id.tv_sensitivity, 10);
        sViewsWithIds.put(R.id.tv_colorful_label, 11);
        sViewsWithIds.put(R.id.rv_colorful, 12);
        sViewsWithIds.put(R.id.tv_symphony_label, 13);
        sViewsWithIds.put(R.id.rv_symphony, 14);
    }
    /**
     * The root LinearLayout taken from slot 0; it is not in the id table, and the parent class has
     * no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call because the views must exist before the super
        // constructor call, which has to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (net.torvelin.lightcontrol.view.WaveView) bindings[7]
            );
        // Clears the root view's plain tag; setRootTag then stores this binding on root under its
        // own key, so DataBindingUtil can later find the binding from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with a pending rebind, so the library calls executeBindings once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 1; any nonzero value reads as pending
                // in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings; the lock keeps the read
            // consistent with writes made on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, after which hasPendingBindings returns false; no view
            // property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
