/*
 * Keeps the image and name views of one list item in step with a BleModeBean through a bit mask of
 * stale parts. setBleMode and the bean's change reports set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes the mask and clears it, reads the bean once and updates only
 * the views whose bits are set. Bit 0x1 means a new bean, 0x2 a field-8 report and 0x4 a full
 * invalidation.
 */
package net.torvelin.lightcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.adapter.BleModeAdapter;
import net.torvelin.lightcontrol.adapter.MusicAdapter;
import net.torvelin.lightcontrol.bean.BleModeBean;

public class ItemIrColorfulBindingImpl extends ItemIrColorfulBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * The initial all-bits value is replaced by 0x4 at once through the constructor's invalidateAll;
   * every read and write takes this object's lock.
   */
  private long mDirtyFlags = -1L;

  public ItemIrColorfulBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The mapped array holds the root in slot 0, the image in slot 1 and the text in slot 2, which
    // the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemIrColorfulBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.ivImg.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      if (1 == variableId) {
        setBleMode((BleModeBean) variable);
      }
      else {
        variableSet = false;
          }
    return variableSet;
  }

  @Override
  public void setBleMode(@Nullable BleModeBean BleMode) {
    // Points observer slot 0 at the new bean so its later change reports arrive in onFieldChange;
    // passing null stops observing.
    updateRegistration(0, BleMode);
    this.mBleMode = BleMode;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBleMode((BleModeBean) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 reports the whole bean as changed and sets 0x1. Field id 8 sets only 0x2, which
   * refreshes just the selected state. Any other id returns false, so no rebind is requested.
   */
  private boolean onChangeBleMode(BleModeBean BleMode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 8) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the mask and clears it in one locked step, so a change flagged while the views update
    // is kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int bleModeResId = 0;
    java.lang.String bleModeName = null;
    boolean bleModeSelect = false;
    net.torvelin.lightcontrol.bean.BleModeBean bleMode = mBleMode;

    if ((dirtyFlags & 0x7L) != 0) {

      if (((dirtyFlags & 0x7L) != 0)) {

        // For example, after only a field-8 report the mask is 0x2. Since 0x2 & 0x5 is 0, the
        // image and name are neither read nor rewritten, while 0x2 & 0x7 is 2, so the selected
        // state still refreshes.
        if ((dirtyFlags & 0x5L) != 0) {
          if (bleMode != null) {
            // read bleMode.resId
            bleModeResId = bleMode.getResId();
            // read bleMode.name
            bleModeName = bleMode.getName();
          }
        }
        // With a null bean the flag stays false, so both views are unselected; the image id
        // likewise stays 0 and the name null.
        if (bleMode != null) {
          // read bleMode.select
          bleModeSelect = bleMode.isSelect();
        }
    }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BleModeAdapter.setSrc(this.ivImg, bleModeResId);
      MusicAdapter.text(this.tvName, bleModeName);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.ivImg.setSelected(bleModeSelect);
      this.tvName.setSelected(bleModeSelect);
    }
  }
}
