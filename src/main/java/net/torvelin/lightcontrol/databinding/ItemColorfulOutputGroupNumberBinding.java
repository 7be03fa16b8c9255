/*
 * Declares the view references and the bindable ColorfulOutputGroupNumberBean for the
 * item_colorful_output_group_number layout, and leaves setM to the subclass. The static inflate
 * methods inflate that layout, optionally under a parent, and return its binding. bind attaches to
 * a view already inflated from it. Overloads without a component argument use DataBindingUtil's
 * default component. The four view fields are final and are set once in the constructor from the
 * views found in the inflated layout.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.ColorfulOutputGroupNumberBean;

public abstract class ItemColorfulOutputGroupNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  /**
   * Set through setM and returned unchanged by getM.
   */
  @Bindable
  protected ColorfulOutputGroupNumberBean mM;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass can watch; the
   * views come from the subclass's bindings array.
   */
  protected ItemColorfulOutputGroupNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRight, LinearLayout llItem, TextView tvName,
      TextView tvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.llItem = llItem;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
  }

  public abstract void setM(@Nullable ColorfulOutputGroupNumberBean m);

  @Nullable
  public ColorfulOutputGroupNumberBean getM() {
    return mM;
  }

  @NonNull
  public static ItemColorfulOutputGroupNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorfulOutputGroupNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout params.
    return ViewDataBinding.<ItemColorfulOutputGroupNumberBinding>inflateInternal(inflater, R.layout.item_colorful_output_group_number, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemColorfulOutputGroupNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorfulOutputGroupNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<ItemColorfulOutputGroupNumberBinding>inflateInternal(inflater, R.layout.item_colorful_output_group_number, null, false, bindingComponent);
  }

  public static ItemColorfulOutputGroupNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorfulOutputGroupNumberBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds or creates the binding for view with this layout's id and casts it to this type.
    return (ItemColorfulOutputGroupNumberBinding)bind(bindingComponent, view, R.layout.item_colorful_output_group_number);
  }
}
