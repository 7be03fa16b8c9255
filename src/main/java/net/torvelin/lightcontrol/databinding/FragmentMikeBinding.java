/*
 * Exposes the views of the fragment_mike layout as typed final fields, and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Every factory ends in a
 * ViewDataBinding helper given R.layout.fragment_mike, and that helper returns a concrete subclass
 * whose constructor fills these fields once. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, so both paths inflate or
 * bind the same way. Callers read views through the fields instead of looking them up by id.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.view.WaveView;

public abstract class FragmentMikeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llExternal;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RelativeLayout rlWaveView;

  @NonNull
  public final RecyclerView rvColorful;

  @NonNull
  public final RecyclerView rvSymphony;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView tvColorfulLabel;

  @NonNull
  public final AppCompatTextView tvFullColor;

  @NonNull
  public final AppCompatTextView tvGroupColorful;

  @NonNull
  public final AppCompatTextView tvGroupSymphony;

  @NonNull
  public final TextView tvSensitivity;

  @NonNull
  public final AppCompatTextView tvSymphony;

  @NonNull
  public final TextView tvSymphonyLabel;

  /**
   * Custom view from this app's view package; the subclass casts its slot to this type, so the
   * layout must declare a WaveView with this id.
   */
  @NonNull
  public final WaveView waveView;

  /**
   * Called only by a subclass with views it has already found in the inflated tree.
   * _localFieldCount goes to ViewDataBinding, and each view argument is stored in the field of the
   * same name, so the subclass must pass the views in exactly this order.
   */
  protected FragmentMikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llExternal, LinearLayout llGroup, RelativeLayout rlWaveView,
      RecyclerView rvColorful, RecyclerView rvSymphony, SeekBar sbVolume, TextView tvColorfulLabel,
      AppCompatTextView tvFullColor, AppCompatTextView tvGroupColorful,
      AppCompatTextView tvGroupSymphony, TextView tvSensitivity, AppCompatTextView tvSymphony,
      TextView tvSymphonyLabel, WaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llExternal = llExternal;
    this.llGroup = llGroup;
    this.rlWaveView = rlWaveView;
    this.rvColorful = rvColorful;
    this.rvSymphony = rvSymphony;
    this.sbVolume = sbVolume;
    this.tvColorfulLabel = tvColorfulLabel;
    this.tvFullColor = tvFullColor;
    this.tvGroupColorful = tvGroupColorful;
    this.tvGroupSymphony = tvGroupSymphony;
    this.tvSensitivity = tvSensitivity;
    this.tvSymphony = tvSymphony;
    this.tvSymphonyLabel = tvSymphonyLabel;
    this.waveView = waveView;
  }

  /**
   * Inflates fragment_mike with root as parent; when attachToRoot is false, root only supplies
   * layout parameters, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentMikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that does the work: inflateInternal inflates the layout id and returns the
   * binding created for it, using component when it is not null.
   */
  @NonNull
  @Deprecated
  public static FragmentMikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMikeBinding>inflateInternal(inflater, R.layout.fragment_mike, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
   * resolve against until the view is added somewhere.
   */
  @NonNull
  public static FragmentMikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMikeBinding>inflateInternal(inflater, R.layout.fragment_mike, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_mike; the cast in the overload it calls only holds
   * for a view from that layout.
   */
  public static FragmentMikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMikeBinding)bind(component, view, R.layout.fragment_mike);
  }
}
