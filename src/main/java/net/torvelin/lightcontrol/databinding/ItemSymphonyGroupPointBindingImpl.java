/*
 * Concrete binding for the symphony group point row: it writes the bean's point, as text, into the
 * TextView at slot 1. setM stores the bean, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and updates
 * the text when either bit is set. The bean is not observed, so changes made inside the same bean
 * appear only after another setM or invalidateAll.
 */
package net.torvelin.lightcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.MusicAdapter;
import net.torvelin.lightcontrol.bean.SymphonyGroupPointBean;

public class ItemSymphonyGroupPointBindingImpl extends ItemSymphonyGroupPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_name and iv_right are found by id into slots 2 and 3; slot 0 is the root LinearLayout
        // and slot 1 the point text, both found by tag.
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
    }

    // views
    @NonNull
    private final TextView mboundView1;

    public ItemSymphonyGroupPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the highest index 3 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSymphonyGroupPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // Clears the layout tags used to locate the views; tv_name and iv_right were found by id
        // and carry no such tag.
        this.llItem.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which the 0x3 test in executeBindings treats as a full
            // refresh.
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
        // Variable id 6 is the only one accepted and maps to setM; other ids return false.
        if (6 == variableId) {
            setM((SymphonyGroupPointBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable SymphonyGroupPointBean M) {
        this.mM = M;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SymphonyGroupPointBean mM = this.mM;
        java.lang.String mMPointJavaLangString = null;
        int mMPoint = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            if (mM != null) {
                // read m.point
                mMPoint = mM.getPoint();
            }


            // read (m.point) + ("")
            mMPointJavaLangString = (mMPoint) + ("");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            MusicAdapter.text(this.mboundView1, mMPointJavaLangString);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
