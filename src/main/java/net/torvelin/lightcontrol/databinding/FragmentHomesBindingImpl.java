/*
 * Concrete binding for fragment_homes that also owns the binding of an included layout. The static
 * block registers the include_common_car_layout include at slot 1 under the root, and four
 * id-mapped views at slots 2 through 5. The constructor adopts the nested binding through
 * setContainedBinding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to includeToolbar, so the nested layout is invalidated, reported and rebound
 * together with this one. A change the nested binding reports on field 0 sets dirty bit 0x1.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

public class FragmentHomesBindingImpl extends FragmentHomesBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 matches the six slots that mapBindings allocates: the root plus five children.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Index 0 puts the include directly under the root view, and the nested binding lands in
        // slot 1 of the bindings array.
        sIncludes.setIncludes(0
            , new String[] {"include_common_car_layout"}
            , new int[] {1}
            , new int[] {net.torvelin.lightcontrol.R.layout.include_common_car_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sb_volume, 2);
        sViewsWithIds.put(R.id.tv_brightness, 3);
        sViewsWithIds.put(R.id.homeColorPicker, 4);
        sViewsWithIds.put(R.id.rv_color_block, 5);
    }

    private long mDirtyFlags = -1;
    @NonNull private final LinearLayout mboundView0;

    public FragmentHomesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, the include at 1, and the views at 2 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, which onFieldChange treats as
        // localFieldId 0 for includeToolbar.
        super(bindingComponent, root, 1
            , (net.torvelin.lightcontrol.view.ColorPicker) bindings[4]
            , (net.torvelin.lightcontrol.databinding.IncludeCommonCarLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Links the nested binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole layout stale. Bit 0x1 is set only by changes that
                // includeToolbar reports.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so both layouts rebind on the next pass.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the nested layout is dirty.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the nested layout observe lifecycle-aware data under the
        // same owner.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is includeToolbar. Any other slot falls through to false.
                return onChangeIncludeToolbar((net.torvelin.lightcontrol.databinding.IncludeCommonCarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(net.torvelin.lightcontrol.databinding.IncludeCommonCarLayoutBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
            // Field 0 signals a change to the nested binding as a whole. Setting 0x1 and returning
            // true makes ViewDataBinding request a rebind of this layout.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested binding executes after this layout's flags are cleared, so a single pass
        // updates both.
        executeBindingsOn(includeToolbar);
    }
}
