/*
 * Exposes the views of the fragment_mode layout as typed final fields, and offers static factories
 * that inflate that layout or wrap a view already inflated from it. The fields include two
 * separate pairs of brightness and speed seek bars, one pair with a 2 suffix. Every factory passes
 * R.layout.fragment_mode to a ViewDataBinding helper. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the ones that take it. A subclass fills the fields
 * through the protected constructor.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.torvelin.lightcontrol.R;

public abstract class FragmentModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivCar;

  /**
   * The layout's root view; the subclass passes bindings slot 0 here, so this field is the same
   * view as getRoot().
   */
  @NonNull
  public final LinearLayout llCon;

  @NonNull
  public final LinearLayout llSymphony;

  @NonNull
  public final LinearLayout llSymphony2;

  @NonNull
  public final RelativeLayout rlCar;

  @NonNull
  public final RecyclerView rvMode;

  @NonNull
  public final RecyclerView rvSymphonyMode;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final SeekBar sbBrightness2;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final SeekBar sbSpeed2;

  /**
   * Each view argument lands in the field of the same name, so a subclass must pass the views in
   * this exact order; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1, ImageView iv2, ImageView ivCar, LinearLayout llCon, LinearLayout llSymphony,
      LinearLayout llSymphony2, RelativeLayout rlCar, RecyclerView rvMode,
      RecyclerView rvSymphonyMode, SeekBar sbBrightness, SeekBar sbBrightness2, SeekBar sbSpeed,
      SeekBar sbSpeed2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivCar = ivCar;
    this.llCon = llCon;
    this.llSymphony = llSymphony;
    this.llSymphony2 = llSymphony2;
    this.rlCar = rlCar;
    this.rvMode = rvMode;
    this.rvSymphonyMode = rvSymphonyMode;
    this.sbBrightness = sbBrightness;
    this.sbBrightness2 = sbBrightness2;
    this.sbSpeed = sbSpeed;
    this.sbSpeed2 = sbSpeed2;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
   * to a parent itself.
   */
  @NonNull
  public static FragmentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding made for it, using component
    // when it is not null.
    return ViewDataBinding.<FragmentModeBinding>inflateInternal(inflater, R.layout.fragment_mode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * until the view is attached.
   */
  @NonNull
  public static FragmentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentModeBinding>inflateInternal(inflater, R.layout.fragment_mode, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_mode; the cast in the overload it calls only holds
   * for a view from that layout.
   */
  public static FragmentModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentModeBinding)bind(component, view, R.layout.fragment_mode);
  }
}
