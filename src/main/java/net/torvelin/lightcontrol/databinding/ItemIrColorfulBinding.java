/*
 * Holds the image and text views of the item_ir_colorful layout along with the BleModeBean they
 * display, and provides static ways to obtain an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. bind instead wraps a view that is already
 * inflated. After that, callers hand a bean to setBleMode, whose subclass body marks the views for
 * refresh.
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

public abstract class ItemIrColorfulBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvName;

  /**
   * Last bean passed to setBleMode; null until the first call, and returned unchanged by
   * getBleMode.
   */
  @Bindable
  protected BleModeBean mBleMode;

  protected ItemIrColorfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvName = tvName;
  }

  /**
   * The subclass implements this by storing the bean, registering for its change reports and
   * flagging the views for a rebind.
   */
  public abstract void setBleMode(@Nullable BleModeBean bleMode);

  @Nullable
  public BleModeBean getBleMode() {
    return mBleMode;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root is inflated with the
   * parent's layout params but not added to it.
   */
  @NonNull
  public static ItemIrColorfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIrColorfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIrColorfulBinding>inflateInternal(inflater, R.layout.item_ir_colorful, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ItemIrColorfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIrColorfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIrColorfulBinding>inflateInternal(inflater, R.layout.item_ir_colorful, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_ir_colorful, using the default binding component.
   */
  @NonNull
  public static ItemIrColorfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIrColorfulBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIrColorfulBinding)bind(component, view, R.layout.item_ir_colorful);
  }
}
