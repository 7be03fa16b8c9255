/*
 * Holds the four views of the item_music_cell_list layout, a RelativeLayout and three TextViews,
 * along with a StarrySky SongInfo kept in mSongInfo. As with the other item bindings, the static
 * inflate and bind overloads all pass R.layout.item_music_cell_list to ViewDataBinding.
 * setSongInfo is abstract and must be implemented by a subclass.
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

import com.lzx.starrysky.SongInfo;

import net.torvelin.lightcontrol.R;

public abstract class ItemMusicCellListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * SongInfo last passed to setSongInfo; null until set, and read back by getSongInfo.
   */
  @Bindable
  protected SongInfo mSongInfo;

  /**
   * Views arrive in the order rlItem, tvAuthor, tvMusicName, tvTotalTime, and a subclass must pass
   * them in that order.
   */
  protected ItemMusicCellListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlItem, TextView tvAuthor, TextView tvMusicName, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItem = rlItem;
    this.tvAuthor = tvAuthor;
    this.tvMusicName = tvMusicName;
    this.tvTotalTime = tvTotalTime;
  }

  public abstract void setSongInfo(@Nullable SongInfo songInfo);

  @Nullable
  public SongInfo getSongInfo() {
    return mSongInfo;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root is inflated but not added
   * to the parent.
   */
  @NonNull
  public static ItemMusicCellListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicCellListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicCellListBinding>inflateInternal(inflater, R.layout.item_music_cell_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, leaving the caller to place getRoot() in a view tree.
   */
  @NonNull
  public static ItemMusicCellListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicCellListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMusicCellListBinding>inflateInternal(inflater, R.layout.item_music_cell_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_music_cell_list, using the default component.
   */
  @NonNull
  public static ItemMusicCellListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicCellListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMusicCellListBinding)bind(component, view, R.layout.item_music_cell_list);
  }
}
