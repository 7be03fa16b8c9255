/*
 * Binds one music list row: the SongInfo held in mSongInfo supplies the artist, song name and
 * duration, which go to three TextViews through MusicAdapter. setSongInfo stores the song and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings takes and
 * clears the bits under the object lock and, when either bit is set, reads the song and pushes its
 * values to the views. The constructor ends with invalidateAll, so the first pass fills every
 * view.
 */
package net.torvelin.lightcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lzx.starrysky.SongInfo;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.MusicAdapter;

public class ItemMusicCellListBindingImpl extends ItemMusicCellListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the row container is looked up by resource id, into slot 4 of the bindings array;
        // slots 0 to 3 are the tagged views that the constructor casts below.
        sViewsWithIds.put(R.id.rl_item, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMusicCellListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout, the three text views and the row container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMusicCellListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvMusicName.setTag(null);
        this.tvTotalTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the all-ones starting value is dropped; 0x2 alone is
            // enough because executeBindings tests the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setSongInfo((SongInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSongInfo(@Nullable SongInfo SongInfo) {
        this.mSongInfo = SongInfo;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full refresh is not lost when a song
            // is set before the rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so a setSongInfo call arriving
            // after this point raises a new bit and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sSongInfoGetArtist = null;
        SongInfo sSongInfo = null;
        java.lang.String sSongInfoGetSongName = null;
        long sSongInfoGetDuration = 0;

        sSongInfo = mSongInfo;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null song the strings stay null and the duration 0, and those values are
            // still passed to MusicAdapter.
            if (sSongInfo != null) {
                // read sSongInfo.artist
                sSongInfoGetArtist = sSongInfo.getArtist();
                // read sSongInfo.songName
                sSongInfoGetSongName = sSongInfo.getSongName();
                // read sSongInfo.duration
                sSongInfoGetDuration = sSongInfo.getDuration();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            MusicAdapter.text(this.tvAuthor, sSongInfoGetArtist);
            MusicAdapter.text(this.tvMusicName, sSongInfoGetSongName);
            MusicAdapter.textTime(this.tvTotalTime, sSongInfoGetDuration);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): songInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
