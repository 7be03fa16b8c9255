/*
 * Gives access to the root of the item_mode_head_view layout, which has no variables and no named
 * view fields. Its static inflate and bind overloads all pass R.layout.item_mode_head_view to
 * ViewDataBinding.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

public abstract class ItemModeHeadViewBinding extends ViewDataBinding {
  /**
   * Takes no views beyond the root held by ViewDataBinding.
   */
  protected ItemModeHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component; with attachToRoot false the root is not added to the
   * parent.
   */
  @NonNull
  public static ItemModeHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModeHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModeHeadViewBinding>inflateInternal(inflater, R.layout.item_mode_head_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * tree.
   */
  @NonNull
  public static ItemModeHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModeHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemModeHeadViewBinding>inflateInternal(inflater, R.layout.item_mode_head_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_mode_head_view, using the default component.
   */
  @NonNull
  public static ItemModeHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModeHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemModeHeadViewBinding)bind(component, view, R.layout.item_mode_head_view);
  }
}
