/*
 * Keeps one item's image and name views in step with a BleModeBean. Stale parts are marked as bits
 * in mDirtyFlags: 0x1 for a new bean or a field-0 report, 0x2 for a field-8 report and 0x4 for a
 * full invalidation. Setters and change reports only set bits and request a rebind.
 * executeBindings consumes the bits and touches just the views they cover.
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

public class ItemIrModeBindingImpl extends ItemIrModeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Overwritten with 0x4 by invalidateAll during construction; accessed only under this object's
   * lock.
   */
  private long mDirtyFlags = -1L;

  public ItemIrModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped: root at 0, image at 1, text at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemIrModeBindingImpl(DataBindingComponent bindingComponent, View root,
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
    // Moves observer slot 0 from the previous bean to this one so field changes come through
    // onFieldChange; null just unregisters.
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
   * Field id 0 sets 0x1 and field id 8 sets 0x2. Either returns true so a rebind follows; other
   * ids return false and change nothing.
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
    // Copying and zeroing the mask under the lock keeps a change flagged during the view updates
    // for the next pass.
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

        // Name and image are refreshed only for bits 0x1 or 0x4. With mask 0x2 alone, 0x2 & 0x5 is
        // 0, so they are skipped, while the selection below still updates.
        if ((dirtyFlags & 0x5L) != 0) {
          if (bleMode != null) {
            // read bleMode.resId
            bleModeResId = bleMode.getResId();
            // read bleMode.name
            bleModeName = bleMode.getName();
          }
        }
        // A null bean leaves select false, the image id 0 and the name null, and those defaults
        // are still written to the views.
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
