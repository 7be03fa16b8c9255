/*
 * Holds the item_line_sequence views, namely a RelativeLayout, a TextView and a plain View, along
 * with a LineSequenceBean kept in mM. The static inflate and bind overloads all resolve to
 * ViewDataBinding with R.layout.item_line_sequence. Once a binding exists, callers pass the bean
 * to setM, and the subclass schedules the refresh.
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

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.LineSequenceBean;

public abstract class ItemLineSequenceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final TextView tvLineS;

  @NonNull
  public final View viewLine;

  /**
   * Bean last passed to setM; null until set, and returned as is by getM.
   */
  @Bindable
  protected LineSequenceBean mM;

  /**
   * The views arrive in the order rlCheck, tvLineS, viewLine, so a subclass must unpack its mapped
   * array to match.
   */
  protected ItemLineSequenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCheck, TextView tvLineS, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCheck = rlCheck;
    this.tvLineS = tvLineS;
    this.viewLine = viewLine;
  }

  /**
   * The subclass stores the bean, flags it dirty and requests a rebind.
   */
  public abstract void setM(@Nullable LineSequenceBean m);

  @Nullable
  public LineSequenceBean getM() {
    return mM;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root is inflated but not
   * added.
   */
  @NonNull
  public static ItemLineSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLineSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLineSequenceBinding>inflateInternal(inflater, R.layout.item_line_sequence, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static ItemLineSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLineSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLineSequenceBinding>inflateInternal(inflater, R.layout.item_line_sequence, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_line_sequence, using the default component.
   */
  @NonNull
  public static ItemLineSequenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLineSequenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLineSequenceBinding)bind(component, view, R.layout.item_line_sequence);
  }
}
