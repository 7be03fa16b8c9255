/*
 * Writes the line text of a LineSequenceBean into tvLineS. The RelativeLayout and plain View are
 * found by id and receive no data. The bean is not observed: the local field count is 0 and
 * onFieldChange returns false. Edits inside a bean therefore reach the screen only when setM is
 * called again or everything is invalidated.
 */
package net.torvelin.lightcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.MusicAdapter;
import net.torvelin.lightcontrol.bean.LineSequenceBean;

public class ItemLineSequenceBindingImpl extends ItemLineSequenceBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps R.id.rl_check to slot 2 and view_line to slot 3 of the array mapBindings fills; the root
   * and the text, slots 0 and 1, are found through their tags.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_check, 2);
    sViewsWithIds.put(R.id.view_line, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemLineSequenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots in all: root, text, the RelativeLayout and the plain View.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemLineSequenceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvLineS.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation and 0x1 a new bean from setM; the 0x3 mask in
        // executeBindings covers both.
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
    if (6 == variableId) {
      setM((LineSequenceBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable LineSequenceBean M) {
    // Not registered for change reports, unlike the BleModeBean bindings, so only this call and
    // invalidateAll mark the text stale.
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    net.torvelin.lightcontrol.bean.LineSequenceBean m = mM;
    java.lang.String mLine = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null bean leaves mLine null, which is still passed to MusicAdapter.text.
        if (m != null) {
          // read m.line
          mLine = m.getLine();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      MusicAdapter.text(this.tvLineS, mLine);
    }
  }
}
