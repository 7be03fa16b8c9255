/*
 * Declares the view references and the bindable TestModeBean for the item_device_list layout,
 * among them a CircleImageView from the roundcorners library and the app's own SwitchButton.
 * setDevice is left to the subclass, which pushes the bean into the views. The static inflate
 * overloads inflate that layout and return its binding. bind wraps a view already inflated from
 * it. DataBindingUtil's default component is used when none is passed.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kproduce.roundcorners.CircleImageView;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.TestModeBean;
import net.torvelin.lightcontrol.view.SwitchButton;

public abstract class ItemDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final RelativeLayout rlGrouping;

  @NonNull
  public final RelativeLayout rlLightBall;

  @NonNull
  public final SwitchButton sbTurn;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the bean last passed to setDevice; getDevice returns it.
   */
  @Bindable
  protected TestModeBean mDevice;

  /**
   * The five views arrive from the subclass's bindings array and are fixed for the life of the
   * binding; _localFieldCount sizes the base class's table of watched objects.
   */
  protected ItemDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civHead, RelativeLayout rlGrouping, RelativeLayout rlLightBall,
      SwitchButton sbTurn, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.rlGrouping = rlGrouping;
    this.rlLightBall = rlLightBall;
    this.sbTurn = sbTurn;
    this.tvName = tvName;
  }

  public abstract void setDevice(@Nullable TestModeBean device);

  @Nullable
  public TestModeBean getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemDeviceListBinding>inflateInternal(inflater, R.layout.item_device_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent, so no parent layout params are applied.
    return ViewDataBinding.<ItemDeviceListBinding>inflateInternal(inflater, R.layout.item_device_list, null, false, bindingComponent);
  }

  public static ItemDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Finds or creates the binding for view with this layout's id and casts it to this type.
    return (ItemDeviceListBinding)bind(bindingComponent, view, R.layout.item_device_list);
  }
}
