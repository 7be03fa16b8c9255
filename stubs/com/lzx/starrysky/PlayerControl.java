// Stand-in for StarrySky's player control returned by StarrySky.with() (com.lzx.starrysky), written
// from this app's callers: MusicsFragment and MusicAdapter. A play list over one MediaPlayer, so the
// audio session id (the Visualizer's input) stays the same for the whole process.
package com.lzx.starrysky;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lzx.starrysky.notification.NotificationConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PlayerControl {

    public static final String PLAYING = "PLAYING";
    public static final String PAUSE = "PAUSE";
    public static final String ERROR = "ERROR";
    /** The current song changed. */
    public static final String SWITCH = "SWITCH";
    public static final String BUFFERING = "BUFFERING";
    /** Idle: nothing loaded yet, or the list played to its end. */
    public static final String IDLE = "IDEA";

    public static final int REPEAT_MODE_NONE = 100;
    public static final int REPEAT_MODE_ONE = 200;
    public static final int REPEAT_MODE_SHUFFLE = 300;

    private static final String TAG = "StarrySky";
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final String CHANNEL_ID = "starrysky_playback";
    private static final int NOTIFICATION_ID = 0x5717;

    private final Context mContext;
    private final boolean mDebug;
    private final boolean mNotificationSwitch;
    private final NotificationConfig mNotificationConfig;
    private final SharedPreferences mPrefs;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final MediaPlayer mPlayer = new MediaPlayer();
    private final MutableLiveData<PlaybackStage> mPlaybackState = new MutableLiveData<>();
    private final Map<String, OnPlayProgressListener> mProgressListeners = new LinkedHashMap<>();
    private final List<SongInfo> mPlayList = new ArrayList<>();
    private final Random mRandom = new Random();
    private SongInfo mCurrent;
    private int mIndex = -1;
    private boolean mPrepared;
    private boolean mPlayWhenReady;
    /** Read by isPlaying(), which the Visualizer's capture thread calls. */
    private volatile String mState = IDLE;

    private final Runnable mProgressTick = new Runnable() {
        @Override
        public void run() {
            long position = mPlayer.getCurrentPosition();
            long duration = mPlayer.getDuration();
            for (OnPlayProgressListener l : new ArrayList<>(mProgressListeners.values())) {
                l.onPlayProgress(position, duration);
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    PlayerControl(Context context, boolean debug, boolean notificationSwitch, NotificationConfig config) {
        mContext = context.getApplicationContext();
        mDebug = debug;
        mNotificationSwitch = notificationSwitch;
        mNotificationConfig = config;
        mPrefs = mContext.getSharedPreferences("StarrySky", Context.MODE_PRIVATE);
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mPlayWhenReady) play();
        });
        mPlayer.setOnCompletionListener(mp -> onCompletion());
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            mPrepared = false;
            setState(ERROR);
            // Handled here, so MediaPlayer does not also report a completion.
            return true;
        });
    }

    /** Replaces the queue; the current song, if any, keeps playing. */
    public void updatePlayList(List<SongInfo> songs) {
        mPlayList.clear();
        mPlayList.addAll(songs);
        mIndex = mCurrent == null ? -1 : mPlayList.indexOf(mCurrent);
    }

    /** Loads the song (added to the list if absent) without playing it; restoreMusic() starts it. */
    public void prepareByInfo(SongInfo info) {
        load(indexOf(info), false);
    }

    /** Plays the song (added to the list if absent); the current song, if paused, resumes. */
    public void playMusicByInfo(SongInfo info) {
        int index = indexOf(info);
        if (index == mIndex && mPrepared) {
            if (!isPlaying()) play();
        } else {
            load(index, true);
        }
    }

    /** Resumes; a song only prepared so far starts now, or as soon as it is ready. */
    public void restoreMusic() {
        if (mCurrent == null || isPlaying()) return;
        if (mPrepared) {
            play();
        } else if (BUFFERING.equals(mState)) {
            mPlayWhenReady = true;
        } else {
            load(indexOf(mCurrent), true);
        }
    }

    public void pauseMusic() {
        if (isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacks(mProgressTick);
            setState(PAUSE);
        } else if (BUFFERING.equals(mState)) {
            mPlayWhenReady = false;
        }
    }

    public boolean isPlaying() {
        return PLAYING.equals(mState);
    }

    /** Seeks within the current song; playWhenPaused also resumes a paused song. */
    public void seekTo(long position, boolean playWhenPaused) {
        if (!mPrepared) return;
        mPlayer.seekTo((int) position);
        if (playWhenPaused && !isPlaying()) play();
    }

    /** Plays the current song again from its start. */
    public void replayCurrMusic() {
        if (mPrepared) {
            mPlayer.seekTo(0);
            if (!isPlaying()) play();
        } else if (mCurrent != null) {
            load(indexOf(mCurrent), true);
        }
    }

    public void skipToNext() {
        int index = neighbour(1);
        if (index >= 0) load(index, true);
    }

    public void skipToPrevious() {
        int index = neighbour(-1);
        if (index >= 0) load(index, true);
    }

    /** Kept in preferences, so it survives a restart; (REPEAT_MODE_NONE, true) at first. */
    public RepeatMode getRepeatMode() {
        return new RepeatMode(mPrefs.getInt("repeatMode", REPEAT_MODE_NONE), mPrefs.getBoolean("isLoop", true));
    }

    /** REPEAT_MODE_NONE, _ONE or _SHUFFLE; isLoop: the list wraps around at either end. */
    public void setRepeatMode(int repeatMode, boolean isLoop) {
        mPrefs.edit().putInt("repeatMode", repeatMode).putBoolean("isLoop", isLoop).apply();
    }

    /** The listener gets (position, duration) in ms about once a second on the main thread while playing. */
    public void setOnPlayProgressListener(OnPlayProgressListener listener, String tag) {
        mProgressListeners.put(tag, listener);
    }

    public void removeProgressListener(String tag) {
        mProgressListeners.remove(tag);
    }

    /** Each state change, set on the main thread. */
    public LiveData<PlaybackStage> playbackState() {
        return mPlaybackState;
    }

    /** Stays the same for the whole process: one MediaPlayer is reused for every song. */
    public int getAudioSessionId() {
        return mPlayer.getAudioSessionId();
    }

    public boolean isCurrMusicIsPlaying(String songId) {
        return isPlaying() && mCurrent != null && mCurrent.getSongId().equals(songId);
    }

    public boolean isCurrMusicIsPaused(String songId) {
        return PAUSE.equals(mState) && mCurrent != null && mCurrent.getSongId().equals(songId);
    }

    void openNotification() {
        if (!mNotificationSwitch || mCurrent == null || mNotificationConfig == null) return;
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Music", NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(isPlaying() ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(mCurrent.getSongName())
                .setContentText(mCurrent.getArtist())
                .setOngoing(isPlaying())
                .setContentIntent(mNotificationConfig.createContentIntent(mContext, mCurrent))
                .build());
    }

    private int indexOf(SongInfo info) {
        int index = mPlayList.indexOf(info);
        for (int i = 0; index < 0 && i < mPlayList.size(); i++) {
            if (mPlayList.get(i).getSongId().equals(info.getSongId())) index = i;
        }
        if (index < 0) {
            mPlayList.add(info);
            index = mPlayList.size() - 1;
        }
        return index;
    }

    /** The song step places away under the repeat mode, or -1 past an end without looping. */
    private int neighbour(int step) {
        int size = mPlayList.size();
        if (size == 0) return -1;
        RepeatMode mode = getRepeatMode();
        if (mode.getRepeatMode() == REPEAT_MODE_SHUFFLE && size > 1) {
            int index;
            do {
                index = mRandom.nextInt(size);
            } while (index == mIndex);
            return index;
        }
        int index = mIndex + step;
        if (index >= 0 && index < size) return index;
        return mode.isLoop() ? Math.floorMod(index, size) : -1;
    }

    private void load(int index, boolean play) {
        SongInfo previous = mCurrent;
        mIndex = index;
        mCurrent = mPlayList.get(index);
        mPrepared = false;
        mPlayWhenReady = play;
        mHandler.removeCallbacks(mProgressTick);
        mPlayer.reset();
        if (previous != mCurrent) setState(SWITCH);
        try {
            String url = mCurrent.getSongUrl();
            if (url.startsWith(ASSET_PREFIX)) {
                // MediaPlayer cannot open android_asset URLs; the asset is opened by the AssetManager.
                try (AssetFileDescriptor fd = mContext.getAssets().openFd(url.substring(ASSET_PREFIX.length()))) {
                    mPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
            } else {
                mPlayer.setDataSource(url);
            }
            mPlayer.prepareAsync();
            setState(BUFFERING);
        } catch (Exception e) {
            Log.e(TAG, "cannot open " + mCurrent.getSongUrl(), e);
            setState(ERROR);
        }
    }

    private void play() {
        mPlayer.start();
        setState(PLAYING);
        mHandler.removeCallbacks(mProgressTick);
        mHandler.post(mProgressTick);
    }

    private void onCompletion() {
        mHandler.removeCallbacks(mProgressTick);
        if (getRepeatMode().getRepeatMode() == REPEAT_MODE_ONE) {
            play();
            return;
        }
        int next = neighbour(1);
        if (next >= 0) {
            load(next, true);
        } else {
            setState(IDLE);
        }
    }

    private void setState(String state) {
        mState = state;
        if (mDebug) Log.d(TAG, state + " " + (mCurrent != null ? mCurrent.getSongName() : ""));
        mPlaybackState.setValue(new PlaybackStage(state, mCurrent));
        openNotification();
    }

    public interface OnPlayProgressListener {
        void onPlayProgress(long currPos, long duration);
    }

    public static class RepeatMode {
        private final int repeatMode;
        private final boolean isLoop;

        RepeatMode(int repeatMode, boolean isLoop) {
            this.repeatMode = repeatMode;
            this.isLoop = isLoop;
        }

        public int getRepeatMode() {
            return repeatMode;
        }

        public boolean isLoop() {
            return isLoop;
        }
    }

    public static class PlaybackStage {
        private final String stage;
        private final SongInfo songInfo;

        PlaybackStage(String stage, SongInfo songInfo) {
            this.stage = stage;
            this.songInfo = songInfo;
        }

        /** One of PLAYING, PAUSE, ERROR, SWITCH, BUFFERING, IDEA; never null. */
        public String getStage() {
            return stage;
        }

        /** The current song, or null. */
        public SongInfo getSongInfo() {
            return songInfo;
        }
    }
}
