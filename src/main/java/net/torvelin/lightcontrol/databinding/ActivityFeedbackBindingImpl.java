/*
 * Concrete binding for the feedback form. It maps the root LinearLayout and seven id-bearing views
 * into eight slots and hands them to the base class in alphabetical field order. It has no
 * variables, so its only state is a one-bit dirty flag that invalidateAll sets and executeBindings
 * clears without updating any view.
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
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers follow the order of the views in the layout: question 1, picture add 2,
     * picture remove 3, video add 4, video remove 5, contact 6, submit 7.
     */
    @Nullable private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id_et_question, 1);
        sViewsWithIds.put(R.id.id_iv_picture_add, 2);
        sViewsWithIds.put(R.id.id_tv_picture_remove, 3);
        sViewsWithIds.put(R.id.id_iv_video_add, 4);
        sViewsWithIds.put(R.id.id_tv_video_remove, 5);
        sViewsWithIds.put(R.id.id_et_contact, 6);
        sViewsWithIds.put(R.id.id_tv_submit, 7);
    }

    private long mDirtyFlags = -1;
    @NonNull private final android.widget.LinearLayout mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot; bindings[6] is the contact EditText,
        // and it goes first because idEtContact sorts first.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared after mapping; setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a pass requested, so hasPendingBindings is true until that
        // pass runs.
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
        // Returns true for any id, although no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is resetting the flag, because the form's views are set up by code
            // that uses the fields above.
            mDirtyFlags = 0;
        }
    }
}
