/*
 * Connects the traffic-direction row to its base binding. The constructor maps root, tv_name and
 * tv_direction into a three-slot array, then calls invalidateAll, which schedules an
 * executeBindings that only clears mDirtyFlags. setVariable routes id 6 to setM, which sets no
 * flag and requests no rebind.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

/**
 * The adapter writes both texts itself, so m is only stored.
 */
public class ItemFullTrafficDirectionBindingImpl extends ItemFullTrafficDirectionBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id only; their slots, 1 and 2, are the indices the constructor
     * reads.
     */
    @Nullable private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_direction, 2);
    }

    private long mDirtyFlags = -1;

    public ItemFullTrafficDirectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFullTrafficDirectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (tv_direction) is passed before slot 1 (tv_name) because the base constructor
        // takes tvDirection first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.llItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit in the flag mapping below. Bit 0x1 for m is never set,
            // because setM skips it.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 6 is m's variable id. Other ids return false, and a value of another type fails the
        // cast.
        if (6 == variableId) {
            setM((net.torvelin.lightcontrol.bean.FullTrafficDirectionBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable net.torvelin.lightcontrol.bean.FullTrafficDirectionBean M) {
        // No view reads m, so storing it is enough.
        this.mM = M;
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
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
