// Stand-in for IdealRecorder (tech.oom.idealrecorder), written from this app's callers: MyApp (init)
// and MikeFragment (RecordConfig, setRecordConfig, setMaxRecordTime, setVolumeInterval,
// setStatusListener, start, stop). Records with AudioRecord on a worker thread; no file is written.
package tech.oom.idealrecorder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

public class IdealRecorder {

    private static final int ERROR_NO_PERMISSION = 1;
    private static final int ERROR_RECORDER = 2;
    private static final IdealRecorder INSTANCE = new IdealRecorder();

    private Context mContext;
    private RecordConfig mConfig = new RecordConfig(MediaRecorder.AudioSource.MIC, 16000,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private long mMaxRecordTime = 6000;
    private long mVolumeInterval = 200;
    private StatusListener mListener;
    /** The thread of the running recording; null when none runs. */
    private volatile Thread mThread;

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        mConfig = config;
        return this;
    }

    /** Recording stops by itself after this many milliseconds. */
    public IdealRecorder setMaxRecordTime(long maxRecordTime) {
        mMaxRecordTime = maxRecordTime;
        return this;
    }

    /** How often, in milliseconds, onVoiceVolume is called. */
    public IdealRecorder setVolumeInterval(long volumeInterval) {
        mVolumeInterval = volumeInterval;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Starts recording on a worker thread with the current settings. Returns false, doing
     * nothing, while already recording; without RECORD_AUDIO it reports onRecordError instead.
     */
    public boolean start() {
        if (mThread != null) {
            return false;
        }
        Handler main = new Handler(Looper.getMainLooper());
        StatusListener listener = mListener;
        if (mContext != null && ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            main.post(() -> {
                if (listener != null) listener.onRecordError(ERROR_NO_PERMISSION, "RECORD_AUDIO not granted");
            });
            return false;
        }
        RecordConfig config = mConfig;
        long maxTime = mMaxRecordTime;
        long volumeInterval = mVolumeInterval;
        Thread thread = new Thread(() -> record(config, maxTime, volumeInterval, listener, main), "IdealRecorder");
        mThread = thread;
        thread.start();
        return true;
    }

    /** Ends the recording; nothing happens when none is running. */
    public void stop() {
        mThread = null;
    }

    /**
     * Reports start, each buffer, the volume level, errors and the stop, but never calls
     * onFileSaveSuccess or onFileSaveFailed; the real IdealRecorder calls one of these after
     * writing the recording to a WAV file at the path set for it.
     */
    private void record(RecordConfig config, long maxTime, long volumeInterval, StatusListener listener, Handler main) {
        int channels = config.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        // About 100 ms of samples per buffer.
        short[] buffer = new short[config.sampleRate / 10 * channels];
        AudioRecord recorder = null;
        try {
            int minSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.audioFormat);
            recorder = new AudioRecord(config.audioSource, config.sampleRate, config.channelConfig,
                    config.audioFormat, Math.max(minSize, buffer.length * 2));
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord could not be initialised");
            }
            recorder.startRecording();
            post(main, listener, l -> l.onStartRecording());
            long begin = System.currentTimeMillis();
            long lastVolume = 0;
            long samplesRead = 0;
            while (mThread == Thread.currentThread() && System.currentTimeMillis() - begin < maxTime) {
                int read = recorder.read(buffer, 0, buffer.length);
                if (read < 0) {
                    throw new IllegalStateException("AudioRecord read error " + read);
                }
                if (read == 0) {
                    Thread.sleep(10);
                    continue;
                }
                short[] data = Arrays.copyOf(buffer, read);
                post(main, listener, l -> l.onRecordData(data, data.length));
                long now = System.currentTimeMillis();
                if (now - lastVolume >= volumeInterval) {
                    lastVolume = now;
                    int volume = volume(data);
                    post(main, listener, l -> l.onVoiceVolume(volume));
                }
                // A source that answers faster than real time is held to the sample rate.
                samplesRead += read;
                long due = begin + samplesRead * 1000 / ((long) config.sampleRate * channels);
                if (due > now) Thread.sleep(due - now);
            }
            recorder.stop();
        } catch (Exception e) {
            String msg = String.valueOf(e);
            post(main, listener, l -> l.onRecordError(ERROR_RECORDER, msg));
        } finally {
            if (recorder != null) recorder.release();
            if (mThread == Thread.currentThread()) mThread = null;
            post(main, listener, l -> l.onStopRecording());
        }
    }

    private static int volume(short[] data) {
        double sum = 0;
        for (short s : data) sum += s * s;
        return sum == 0 ? 0 : (int) (10 * Math.log10(sum / data.length));
    }

    private interface Call {
        void on(StatusListener listener);
    }

    private static void post(Handler main, StatusListener listener, Call call) {
        if (listener != null) main.post(() -> call.on(listener));
    }

    public static class RecordConfig {
        final int audioSource;
        final int sampleRate;
        final int channelConfig;
        final int audioFormat;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }
}
