/*
 * Exposes the views of the include_about layout as typed final fields: an image, two clickable-row
 * RelativeLayouts and four text views. Static factories either inflate include_about or wrap a
 * view already inflated from it. Every factory hands R.layout.include_about to a ViewDataBinding
 * helper, and the overloads without a component forward DataBindingUtil.getDefaultComponent() to
 * the ones that take it. The helper returns a subclass that fills the fields through the protected
 * constructor.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

public abstract class IncludeAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlBluetoothTurnOn;

  @NonNull
  public final RelativeLayout rlFactorySetting;

  @NonNull
  public final TextView tvFactorySetting;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTurn;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores each view argument in the field of the same name, so a subclass must pass the views in
   * this order; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected IncludeAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, RelativeLayout rlBluetoothTurnOn, RelativeLayout rlFactorySetting,
      TextView tvFactorySetting, TextView tvPrivacyPolicy, TextView tvTurn, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.rlBluetoothTurnOn = rlBluetoothTurnOn;
    this.rlFactorySetting = rlFactorySetting;
    this.tvFactorySetting = tvFactorySetting;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTurn = tvTurn;
    this.tvVersion = tvVersion;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
   * to a parent itself.
   */
  @NonNull
  public static IncludeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding made for it, using component
    // when it is not null.
    return ViewDataBinding.<IncludeAboutBinding>inflateInternal(inflater, R.layout.include_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * until the view is attached.
   */
  @NonNull
  public static IncludeAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeAboutBinding>inflateInternal(inflater, R.layout.include_about, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_about; the cast in the overload it calls only holds
   * for a view from that layout.
   */
  public static IncludeAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeAboutBinding)bind(component, view, R.layout.include_about);
  }
}
