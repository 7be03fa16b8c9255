/*
 * Concrete binding for fragment_diy. Seventeen view ids map to slots 1 through 17, and the
 * constructor pulls the matching views from the array that mapBindings fills, passing them to the
 * parent in its parameter order. A single long of dirty flags tracks pending work. setVariable is
 * the generic entry that routes the diy variable to setDiy. executeBindings does not read mDiy; it
 * only resets the flags.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.DiyBean;

public class FragmentDiyBindingImpl extends FragmentDiyBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values are positions in the bindings array. Slot 0 is reserved for the root FrameLayout.
     */
    @Nullable private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.im_within, 1);
        sViewsWithIds.put(R.id.im_carDoor, 2);
        sViewsWithIds.put(R.id.im_trunk, 3);
        sViewsWithIds.put(R.id.ll_bottom_container, 4);
        sViewsWithIds.put(R.id.krg_colorful, 5);
        sViewsWithIds.put(R.id.rb_gradient, 6);
        sViewsWithIds.put(R.id.rb_breathe, 7);
        sViewsWithIds.put(R.id.rb_jump, 8);
        sViewsWithIds.put(R.id.rb_strobe, 9);
        sViewsWithIds.put(R.id.diyColorPicker, 10);
        sViewsWithIds.put(R.id.rv_color_block, 11);
        sViewsWithIds.put(R.id.sb_speed, 12);
        sViewsWithIds.put(R.id.sb_brightness, 13);
        sViewsWithIds.put(R.id.tv_collect_list, 14);
        sViewsWithIds.put(R.id.tv_collect, 15);
        sViewsWithIds.put(R.id.mask, 16);
        sViewsWithIds.put(R.id.external_mask, 17);
    }

    /**
     * Starts with all bits set, so a fresh binding reports pending bindings.
     */
    private long mDirtyFlags = -1;
    @NonNull private final FrameLayout mboundView0;

    public FragmentDiyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus the 17 id-mapped views. The size must be at least one more than
        // the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDiyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot in the static table. For example, R.id.im_within is slot
        // 1 and feeds imWithin, the fifth view argument. R.id.external_mask is slot 17 and feeds
        // externalMask, the second.
        super(bindingComponent, root, 0
            , (net.torvelin.lightcontrol.view.ColorPicker) bindings[10]
            , (android.view.View) bindings[17]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (net.torvelin.lightcontrol.view.KeyRadioGroupV1) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole layout stale. requestRebind then schedules executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id handled as diy, so setVariable(3, bean) stores the bean and returns true.
        // Any other id returns false, which tells the caller the variable is not part of this
        // layout. A non-DiyBean value for id 3 throws ClassCastException.
        if (3 == variableId) {
            setDiy((DiyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiy(@Nullable DiyBean Diy) {
        // Only stores the bean. It sets no dirty bit and requests no rebind, so no view changes as
        // a result.
        this.mDiy = Diy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, and no view property is written from mDiy.
            mDirtyFlags = 0;
        }
    }
}
