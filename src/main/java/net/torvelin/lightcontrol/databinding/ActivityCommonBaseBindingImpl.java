/*
 * Concrete binding for the toolbar frame, built from five view slots: root, ll_container, the
 * included toolbar, iv_top and fl_container. It has no variables of its own. Its work is to keep
 * the nested toolbar binding in step with it by passing on invalidation, the pending check, the
 * lifecycle owner and each binding pass. The dirty bits follow the flag map at the end of the
 * class: bit 0 marks a toolbar change and bit 1 marks a full invalidation.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

/**
 * The toolbar include sits in ll_container (tagged binding_1), so it is registered under index 1.
 */
public class ActivityCommonBaseBindingImpl extends ActivityCommonBaseBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the five slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside slot 1, ll_container; its binding, named include_toolbar, is
        // created from R.layout.include_toolbar and stored in slot 2.
        sIncludes.setIncludes(1
            , new String[] {"include_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_top and fl_container carry ids but no expressions, so they are found by id and put in
        // slots 3 and 4.
        sViewsWithIds.put(R.id.iv_top, 3);
        sViewsWithIds.put(R.id.fl_container, 4);
    }

    private long mDirtyFlags = -1;
    @NonNull private final android.widget.RelativeLayout mboundView0;

    public ActivityCommonBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommonBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because the included toolbar binding is observed as field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (net.torvelin.lightcontrol.databinding.IncludeToolbarBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Ties the toolbar binding to this one, so a rebind that the toolbar requests is routed
        // through this binding.
        setContainedBinding(this.includeToolbar);
        this.llContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit; the toolbar is invalidated as well, because its
            // views belong to this tree.
            mDirtyFlags = 0x2L;
        }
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
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the toolbar binding observes LiveData with the same lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other local field id is ignored and
                // reported as no change.
                return onChangeIncludeToolbar((net.torvelin.lightcontrol.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(net.torvelin.lightcontrol.databinding.IncludeToolbarBinding IncludeToolbar, int fieldId) {
        // fieldId 0 means the whole object changed; it sets bit 0 and returns true so that a
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pass after this binding clears its own flags, so one
        // executePendingBindings call here updates both bindings.
        executeBindingsOn(includeToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
