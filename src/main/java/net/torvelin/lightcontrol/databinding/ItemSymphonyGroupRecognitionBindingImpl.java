/*
 * Concrete binding for the symphony group recognition row: it shows the bean's name in the
 * TextView at slot 1. setM stores the bean, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and writes
 * the name through MusicAdapter when either bit is set. The bean is not observed, so edits made
 * inside the same bean appear only after another setM or invalidateAll.
 */
package net.torvelin.lightcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.adapter.MusicAdapter;
import net.torvelin.lightcontrol.bean.SymphonyGroupRecognitionBean;

public class ItemSymphonyGroupRecognitionBindingImpl extends ItemSymphonyGroupRecognitionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id: both slots, the root LinearLayout and the name TextView, are
        // found by layout tag, which is why the bindings array has two entries.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final TextView mboundView1;

    public ItemSymphonyGroupRecognitionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSymphonyGroupRecognitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        // Clears the tags that mapBindings used to find the two views.
        this.llItem.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the all-ones starting value with 0x2, the full-refresh bit that
        // executeBindings tests through the 0x3 mask.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 maps to setM; any other id returns false.
        if (6 == variableId) {
            setM((SymphonyGroupRecognitionBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable SymphonyGroupRecognitionBean M) {
        this.mM = M;
        synchronized (this) {
            // OR keeps any pending 0x2, so a full refresh requested earlier still happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0 and nothing is registered, so no field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a setM landing after this
            // step raises a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SymphonyGroupRecognitionBean mM = this.mM;
        java.lang.String mMName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves the name null, and that null is still passed to
            // MusicAdapter.text.
            if (mM != null) {
                // read m.name
                mMName = mM.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            MusicAdapter.text(this.mboundView1, mMName);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
