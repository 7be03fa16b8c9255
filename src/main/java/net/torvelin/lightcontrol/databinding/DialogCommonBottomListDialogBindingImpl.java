/*
 * Concrete binding for the bottom list dialog. A static table maps three view ids to array slots,
 * and the constructor collects those views and passes them to the abstract parent. A single long
 * of dirty flags records whether a rebind is pending. The layout has no variables or observed
 * fields, so executeBindings only clears the flags.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

public class DialogCommonBottomListDialogBindingImpl extends DialogCommonBottomListDialogBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the array that mapBindings fills. Slot 0 is the root LinearLayout, so
     * mapped ids start at 1.
     */
    @Nullable private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_list, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.tv_define, 3);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull private final LinearLayout mboundView0;

    public DialogCommonBottomListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogCommonBottomListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared and then setRootTag stores this binding there, which is how
        // bind() can later find it for the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and marks the whole layout stale. requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so clearing the flags is the entire rebind. After
            // it runs, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
