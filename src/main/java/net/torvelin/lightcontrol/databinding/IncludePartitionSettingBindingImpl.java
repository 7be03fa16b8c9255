/*
 * Supplies the concrete binding for include_partition_setting. A static table gives sixteen view
 * ids array slots, mapBindings fills a 17-slot array from the inflated tree, and the private
 * constructor casts each slot into the parent's fields. Construction ends by marking the binding
 * dirty. The flag is set in invalidateAll and cleared in executeBindings, always under a lock on
 * this.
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
public class IncludePartitionSettingBindingImpl extends IncludePartitionSettingBinding {
    /**
     * Null because no included layouts need their own bindings.
     */
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_central_control, 1);
        sViewsWithIds.put(R.id.tv_central_control, 2);
        sViewsWithIds.put(R.id.rl_contour, 3);
        sViewsWithIds.put(R.id.tv_contour, 4);
        sViewsWithIds.put(R.id.rl_foot_pedal, 5);
        sViewsWithIds.put(R.id.tv_foot_pedal, 6);
        sViewsWithIds.put(R.id.rl_broom_light, 7);
        sViewsWithIds.put(R.id.tv_broom_light, 8);
        sViewsWithIds.put(R.id.rl_door_lights, 9);
        sViewsWithIds.put(R.id.tv_door_lights, 10);
        sViewsWithIds.put(R.id.rl_header_light, 11);
        sViewsWithIds.put(R.id.tv_header_light, 12);
        sViewsWithIds.put(R.id.rl_chassis_lights, 13);
        sViewsWithIds.put(R.id.tv_chassis_lights, 14);
        sViewsWithIds.put(R.id.sb_speed, 15);
        sViewsWithIds.put(R.id.tv_seek_num, 16);
    }

    private long mDirtyFlags = -1;
    @NonNull private final android.widget.LinearLayout mboundView0;

    public IncludePartitionSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root at 0 plus the sixteen ids numbered 1 to 16 in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private IncludePartitionSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameters. For example,
        // rlBroomLight, the first parameter, comes from slot 7 because rl_broom_light was mapped
        // to 7.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the root LinearLayout; it has no id entry and is held only here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings matched on. setRootTag then stores this binding on the root,
        // so a later bind on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables to hold, every id is acknowledged and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since 0 local fields went to super, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
