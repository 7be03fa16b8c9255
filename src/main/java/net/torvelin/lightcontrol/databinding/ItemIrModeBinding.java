/*
 * Holds the image and text views of the item_mode layout along with the BleModeBean they display,
 * and provides static ways to obtain an instance. Each inflate overload passes
 * R.layout.item_ir_mode to ViewDataBinding.inflateInternal. bind wraps a view that is already
 * inflated. Callers then give setBleMode a bean, and the subclass body marks the views as stale.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.BleModeBean;

public abstract class ItemIrModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvName;

  /**
   * Last bean given to setBleMode; stays null until that first call and is what getBleMode
   * returns.
   */
  @Bindable
  protected BleModeBean mBleMode;

  protected ItemIrModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvName = tvName;
  }

  /**
   * The subclass stores the bean, registers for its change reports and sets dirty bits before
   * asking for a rebind.
   */
  public abstract void setBleMode(@Nullable BleModeBean bleMode);

  @Nullable
  public BleModeBean getBleMode() {
    return mBleMode;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root is not added to the
   * parent.
   */
  @NonNull
  public static ItemIrModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIrModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIrModeBinding>inflateInternal(inflater, R.layout.item_ir_mode, root, attachToRoot, component);
  }

  /**
   * Inflates with neither parent nor attach, so the caller places getRoot() in a view tree itself.
   */
  @NonNull
  public static ItemIrModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIrModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIrModeBinding>inflateInternal(inflater, R.layout.item_ir_mode, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_ir_mode, using the default component.
   */
  @NonNull
  public static ItemIrModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIrModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIrModeBinding)bind(component, view, R.layout.item_ir_mode);
  }
}
