/*
 * Exposes the views of the fragment_music layout as typed final fields, and offers static
 * factories that inflate that layout or wrap a view already inflated from it. The fields cover a
 * track name, current and total time labels, a volume seek bar, image buttons, a group selector
 * and a RecyclerView. Every factory passes R.layout.fragment_music to a ViewDataBinding helper.
 * The overloads without a component forward DataBindingUtil.getDefaultComponent() to the ones that
 * take it. A subclass fills the fields once through the protected constructor.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class FragmentMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final LinearLayout llCenterSchedule;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RelativeLayout rlCon;

  /**
   * The list view; the binding only holds the reference, and setting its adapter and layout
   * manager is left to the code using this binding.
   */
  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final AppCompatTextView tvFullColor;

  @NonNull
  public final AppCompatTextView tvGroupColorful;

  @NonNull
  public final AppCompatTextView tvGroupSymphony;

  @NonNull
  public final TextView tvMusicName;

  /**
   * Typed as ImageView although the name starts with tv; the subclass casts its slot to ImageView,
   * so the layout must declare an image view here.
   */
  @NonNull
  public final ImageView tvNext;

  @NonNull
  public final ImageView tvPlay;

  @NonNull
  public final ImageView tvPre;

  @NonNull
  public final AppCompatTextView tvSymphony;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Each of the seventeen view arguments is stored in the field of the same name, so a subclass
   * must pass the views in this exact order; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMode, ImageView ivReplay, LinearLayout llCenterSchedule, LinearLayout llGroup,
      RelativeLayout rlCon, RecyclerView rvMusic, SeekBar sbVolume, TextView tvCurTime,
      AppCompatTextView tvFullColor, AppCompatTextView tvGroupColorful,
      AppCompatTextView tvGroupSymphony, TextView tvMusicName, ImageView tvNext, ImageView tvPlay,
      ImageView tvPre, AppCompatTextView tvSymphony, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMode = ivMode;
    this.ivReplay = ivReplay;
    this.llCenterSchedule = llCenterSchedule;
    this.llGroup = llGroup;
    this.rlCon = rlCon;
    this.rvMusic = rvMusic;
    this.sbVolume = sbVolume;
    this.tvCurTime = tvCurTime;
    this.tvFullColor = tvFullColor;
    this.tvGroupColorful = tvGroupColorful;
    this.tvGroupSymphony = tvGroupSymphony;
    this.tvMusicName = tvMusicName;
    this.tvNext = tvNext;
    this.tvPlay = tvPlay;
    this.tvPre = tvPre;
    this.tvSymphony = tvSymphony;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding made for it, using component
    // when it is not null.
    return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * until the view is attached.
   */
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_music; the cast in the overload it calls only
   * holds for a view from that layout.
   */
  public static FragmentMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMusicBinding)bind(component, view, R.layout.fragment_music);
  }
}
