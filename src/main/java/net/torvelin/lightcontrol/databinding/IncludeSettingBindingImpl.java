/*
 * Builds the include_setting binding in three steps: it numbers ten view ids in a static table,
 * collects them together with the root into an eleven-slot array, and casts each slot into the
 * parent's fields. Because no data is bound, the only state is the dirty-flag cycle driven by
 * invalidateAll and executeBindings.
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
public class IncludeSettingBindingImpl extends IncludeSettingBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run 1 to 10 in table order; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.rl_bluetooth_turn_on, 1);
        sViewsWithIds.put(R.id.tv_turn, 2);
        sViewsWithIds.put(R.id.rl_bluetooth_disconnect, 3);
        sViewsWithIds.put(R.id.tv_disconnect, 4);
        sViewsWithIds.put(R.id.rl_start_effect, 5);
        sViewsWithIds.put(R.id.iv_start_effect, 6);
        sViewsWithIds.put(R.id.rl_intelligent_voice, 7);
        sViewsWithIds.put(R.id.rl_help, 8);
        sViewsWithIds.put(R.id.rl_feedback, 9);
        sViewsWithIds.put(R.id.rl_about, 10);
    }

    /**
     * Holds -1 until invalidateAll in the constructor sets it to 1; every later access is guarded
     * by this.
     */
    private long mDirtyFlags = -1;
    @NonNull private final android.widget.LinearLayout mboundView0;

    public IncludeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root at slot 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot into the parent's field order. ivStartEffect comes
        // first yet reads slot 6, where iv_start_effect was mapped.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs in a later pass
        // and clears the flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: no observable fields are registered, so field changes never cause
        // rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
