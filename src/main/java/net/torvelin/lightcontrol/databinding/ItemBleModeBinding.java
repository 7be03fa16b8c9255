/*
 * Declares the typed view references and the bindable BleModeBean for the item_ble_mode layout,
 * and leaves setBleMode to the subclass that pushes the bean into the views. The static inflate
 * methods inflate that layout, optionally under a parent, and return its binding. The bind methods
 * attach to a view already inflated from it. Overloads without a component argument fill in
 * DataBindingUtil's default component.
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

public abstract class ItemBleModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected BleModeBean mBleMode;

  /**
   * _localFieldCount is how many observable objects the subclass may watch; the two views are the
   * instances taken from the inflated layout.
   */
  protected ItemBleModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvName = tvName;
  }

  public abstract void setBleMode(@Nullable BleModeBean bleMode);

  @Nullable
  public BleModeBean getBleMode() {
    return mBleMode;
  }

  @NonNull
  public static ItemBleModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemBleModeBinding>inflateInternal(inflater, R.layout.item_ble_mode, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBleModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root view gets no parent layout params and is left unattached.
    return ViewDataBinding.<ItemBleModeBinding>inflateInternal(inflater, R.layout.item_ble_mode, null, false, bindingComponent);
  }

  public static ItemBleModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBleModeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Finds or creates the binding for view with this layout's id and casts it to this type.
    return (ItemBleModeBinding)bind(bindingComponent, view, R.layout.item_ble_mode);
  }
}
