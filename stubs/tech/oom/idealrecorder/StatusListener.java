// Stand-in for IdealRecorder's StatusListener (tech.oom.idealrecorder), written from this app's
// caller: MikeFragment's statusListener, which overrides all seven methods. IdealRecorder calls
// every one of them on the main thread.
package tech.oom.idealrecorder;

public interface StatusListener {

    void onStartRecording();

    void onStopRecording();

    /** One buffer of 16-bit PCM samples; length == data.length. */
    void onRecordData(short[] data, int length);

    /** Level of the latest buffer in dB (0 for silence), every volume interval. */
    void onVoiceVolume(int volume);

    void onRecordError(int code, String errorMsg);

    /**
     * This stub's IdealRecorder never calls this or onFileSaveSuccess, because it saves no file.
     */
    void onFileSaveFailed(String error);

    void onFileSaveSuccess(String fileUri);
}
