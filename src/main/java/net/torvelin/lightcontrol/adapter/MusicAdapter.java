/*
 * Lists songs from SongInfo and highlights the one StarrySky reports as current, whether it is
 * playing or paused. The static helpers format an artist or title string and a time value for a
 * TextView.
 */
package net.torvelin.lightcontrol.adapter;

import android.widget.TextView;

import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.utils.CommExtKt;

import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.databinding.ItemMusicCellListBinding;
import net.torvelin.lightcontrol.utils.CommonUtils;

public class MusicAdapter extends BaseBindingAdapter<ItemMusicCellListBinding, SongInfo> {
    @Override
    protected void convert(VBViewHolder<ItemMusicCellListBinding> holder, SongInfo m) {
        ItemMusicCellListBinding vb = holder.getVb();
        vb.setSongInfo(m);
        // Both states are checked by song id, so a paused current song stays highlighted like a
        // playing one.
        boolean playing = StarrySky.with().isCurrMusicIsPlaying(m.getSongId());
        boolean paused = StarrySky.with().isCurrMusicIsPaused(m.getSongId());
        vb.rlItem.setSelected(playing || paused);
    }

    /**
     * Text bound through this setter is filtered before it is shown: null or MediaStore's
     * "<unknown>" shows as empty.
     */
    public static void text(TextView textView, String text) {
        textView.setText(CommonUtils.filterSongArtist(text));
    }

    /**
     * The long is formatted by StarrySky's formatTime helper.
     */
    public static void textTime(TextView textView, long textTime) {
        textView.setText(CommExtKt.formatTime(textTime));
    }
}
