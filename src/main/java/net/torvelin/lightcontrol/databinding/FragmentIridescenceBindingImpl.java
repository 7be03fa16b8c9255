/*
 * Concrete binding for fragment_iridescence. The static table assigns the nine view ids to slots 1
 * through 9. The constructor casts those slots into the parent's fields and makes itself the
 * root's binding. A dirty-flag long records pending work. The layout has no variables or observed
 * fields, so onFieldChange and executeBindings do nothing beyond returning false or clearing the
 * flags.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

public class FragmentIridescenceBindingImpl extends FragmentIridescenceBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order differs from the parent's parameter order. For example, sb_brightness is slot 1
     * but the fifth view argument, and homeColorPicker is slot 3 but the first.
     */
    @Nullable private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sb_brightness, 1);
        sViewsWithIds.put(R.id.tv_brightness, 2);
        sViewsWithIds.put(R.id.homeColorPicker, 3);
        sViewsWithIds.put(R.id.sb_speed, 4);
        sViewsWithIds.put(R.id.rv_mode, 5);
        sViewsWithIds.put(R.id.ll_sens, 6);
        sViewsWithIds.put(R.id.sb_sens, 7);
        sViewsWithIds.put(R.id.tv_sens, 8);
        sViewsWithIds.put(R.id.rv_sens, 9);
    }

    /**
     * -1 sets all bits, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1;
    @NonNull private final LinearLayout mboundView0;

    public FragmentIridescenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is root slot 0 plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentIridescenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.torvelin.lightcontrol.view.ColorPicker) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag so that the root's tag holds this binding, which
        // bind() relies on later.
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After executeBindings this reads false until
            // invalidateAll runs again.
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
            // No view is written from data here, so resetting the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
