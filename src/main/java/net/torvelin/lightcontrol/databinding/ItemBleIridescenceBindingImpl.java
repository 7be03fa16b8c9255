/*
 * Binds an IridescenceBean to one list item. Its resId goes to ivAdd and ivImg through
 * BleIridescenceModeAdapter, its select flag goes to ivSelect and to the selected state of tvName,
 * and its name goes to tvName through MusicAdapter.text. setM and change notifications from the
 * bean only set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose bits are set. The bean is
 * watched as local field 0, so the field count of 1 passed to the base constructor and
 * updateRegistration(0, …) must stay in step.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

public class ItemBleIridescenceBindingImpl extends ItemBleIridescenceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 5 is rl_img, a view with an id but no binding expression, so it is found by id and
        // carries no binding tag to clear.
        sViewsWithIds.put(R.id.rl_img, 5);
    }

    public ItemBleIridescenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 are the tagged views of the layout and 5 comes from sViewsWithIds; the
        // private constructor casts each slot by index, so the layout must keep these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBleIridescenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags the layout put on the bound views so those tags are free for
        // other use; rlImg had none and is skipped.
        this.ivAdd.setTag(null);
        this.ivImg.setTag(null);
        this.ivSelect.setTag(null);
        this.rlItem.setTag(null);
        this.tvName.setTag(null);
        // Links the root view to this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x8 is inside every branch mask in executeBindings,
                // so it alone makes every view refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (6 == variableId) {
            setM((net.torvelin.lightcontrol.bean.IridescenceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable net.torvelin.lightcontrol.bean.IridescenceBean M) {
        // Moves the change listener from the previous bean to this one, so the new bean's property
        // changes reach onFieldChange.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            // Bit 0x1 is inside every branch mask, so a new bean rereads name, select and resId.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 6 changed before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, the bean from setM; a true result tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeM((net.torvelin.lightcontrol.bean.IridescenceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(net.torvelin.lightcontrol.bean.IridescenceBean M, int fieldId) {
        // Id 0 means any property may have changed and is handled like a new bean; ids 7 and 8 set
        // the resId bit 0x2 and the select bit 0x4, and any other id sets nothing and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a change arriving during binding
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null bean the values stay null, false and 0, and these defaults are still pushed
        // to the views.
        net.torvelin.lightcontrol.bean.IridescenceBean m = mM;
        java.lang.String mName = null;
        boolean mSelect = false;
        int mResId = 0;

        // Mask 0x9 covers name, 0xd adds the select bit and 0xb adds the resId bit; for example an
        // id 8 change leaves only 0x4, so only the select branch runs and the images and text keep
        // their values.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                if (m != null) {
                    // read m.name
                    mName = m.getName();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (m != null) {
                    // read m.select
                    mSelect = m.isSelect();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (m != null) {
                    // read m.resId
                    mResId = m.getResId();
                }
            }
        }
        // Both image views are driven from the same resId.
        if ((dirtyFlags & 0xbL) != 0) {

            net.torvelin.lightcontrol.adapter.BleIridescenceModeAdapter.ivAdd(this.ivAdd, mResId);
            net.torvelin.lightcontrol.adapter.BleIridescenceModeAdapter.bg(this.ivImg, mResId);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            net.torvelin.lightcontrol.adapter.BleIridescenceModeAdapter.reveal(this.ivSelect, mSelect);
            // tvName's selected state mirrors the value handed to reveal for ivSelect.
            this.tvName.setSelected(mSelect);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            net.torvelin.lightcontrol.adapter.MusicAdapter.text(this.tvName, mName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): m.resId
        flag 2 (0x4L): m.select
        flag 3 (0x8L): null
    flag mapping end*/
}
