/*
 * Shows a BleModeBean in the item_ble_mode layout. Its resId goes to ivImg through
 * BleModeAdapter.setSrc, its name goes to tvName through MusicAdapter.text, and its select flag
 * sets the selected state of both ivImg and tvName. Setting the bean, or a change notified by it,
 * only ORs bits into mDirtyFlags and requests a rebind. executeBindings then takes those bits and
 * updates the views they cover. The bean is observed as local field 0, matching the field count of
 * 1 given to the base constructor.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBleModeBindingImpl extends ItemBleModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: every view used sits in a tagged slot of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemBleModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root RelativeLayout, 1 is ivImg and 2 is tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBleModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivImg.setTag(null);
        // The root is kept as mboundView0 only so its binding tag can be cleared; nothing else in
        // this class reads it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used in executeBindings, 0x5 and 0x7, so it refreshes
                // every view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding accepts; others return false.
        if (1 == variableId) {
            setBleMode((net.torvelin.lightcontrol.bean.BleModeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBleMode(@Nullable net.torvelin.lightcontrol.bean.BleModeBean bleMode) {
        // Re-points the change listener at the new bean so its notifications land in
        // onChangeBleMode.
        updateRegistration(0, bleMode);
        this.mBleMode = bleMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBleMode((net.torvelin.lightcontrol.bean.BleModeBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBleMode(net.torvelin.lightcontrol.bean.BleModeBean BleMode, int fieldId) {
        // Id 0 counts as a whole-bean change (0x1) and id 8 as a select change (0x2); any other id
        // sets no bit and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change landing mid-bind sets new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.torvelin.lightcontrol.bean.BleModeBean bleMode = mBleMode;
        java.lang.String bleModeName = null;
        int bleModeResId = 0;
        boolean bleModeSelect = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // Name and resId are reread only for a new bean or a full refresh (mask 0x5).
            if ((dirtyFlags & 0x5L) != 0) {
                if (bleMode != null) {
                    // read bleMode.name
                    bleModeName = bleMode.getName();
                    // read bleMode.resId
                    bleModeResId = bleMode.getResId();
                }
            }

            // Select is read whenever any pending bit in 0x7 is set.
            if (bleMode != null) {
                // read bleMode.select
                bleModeSelect = bleMode.isSelect();
            }
        }
        // Example: a select change leaves 0x2, which fails 0x2 & 0x5 but passes the 0x7 test
        // below, so only the selected states change.
        if ((dirtyFlags & 0x5L) != 0) {

            net.torvelin.lightcontrol.adapter.BleModeAdapter.setSrc(this.ivImg, bleModeResId);
            net.torvelin.lightcontrol.adapter.MusicAdapter.text(this.tvName, bleModeName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null bean false is pushed, which clears the selected state of both views.
            this.ivImg.setSelected(bleModeSelect);
            this.tvName.setSelected(bleModeSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bleMode
        flag 1 (0x2L): bleMode.select
        flag 2 (0x4L): null
    flag mapping end*/
}
