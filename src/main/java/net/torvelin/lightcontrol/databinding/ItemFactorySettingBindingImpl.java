/*
 * Ties the factory-setting row layout to a FactorySettingBean. setM stores the bean and sets bit
 * 0x1 of mDirtyFlags, and requestRebind later runs executeBindings, which reads the bean's name
 * and passes it, with the text view from bindings slot 1, to MusicAdapter.text. invalidateAll uses
 * bit 0x2 to force the same write without a new bean.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

/**
 * The row name is bound from m.name into the view tagged binding_1; the other views are set by the
 * adapter.
 */
public class ItemFactorySettingBindingImpl extends ItemFactorySettingBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression, with their slots in the bindings array; slot
     * 0 is the root and slot 1 the tagged text view.
     */
    @Nullable private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_line, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull private final android.widget.TextView mboundView1;

    public ItemFactorySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFactorySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.llItem.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 6 is the id of variable m, the same id setM passes to notifyPropertyChanged. Any other
        // id returns false, and a value of another type fails the cast with ClassCastException.
        if (6 == variableId) {
            setM((net.torvelin.lightcontrol.bean.FactorySettingBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable net.torvelin.lightcontrol.bean.FactorySettingBean M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock. A setM that arrives after this point
        // therefore sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.torvelin.lightcontrol.bean.FactorySettingBean m = mM;
        java.lang.String mName = null;

        // Example: a setM right after construction leaves 0x2 | 0x1 = 0x3, so the text is written
        // once. With a null bean mName stays null, and null is what gets passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            if (m != null) {
                // read m.name
                mName = m.getName();
            }
            net.torvelin.lightcontrol.adapter.MusicAdapter.text(this.mboundView1, mName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
