// Stand-in for the chat's voice recorder library (an RxAndroidAudio-style AudioRecorder, not served
// here): one shared recorder that records to a file with MediaRecorder and reports its level and time.
package audio;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;

public final class VoiceRecorder {

    /** Receives the MediaRecorder error code ("what") when recording fails. */
    public interface OnErrorListener {
        void onError(int error);
    }

    private static final VoiceRecorder INSTANCE = new VoiceRecorder();

    private MediaRecorder recorder;
    private boolean recording;
    private long startTime;
    private OnErrorListener errorListener;

    private VoiceRecorder() {
    }

    public static VoiceRecorder getInstance() {
        return INSTANCE;
    }

    public void setErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    /**
     * Sets up a new recording into file (any recording still running is stopped first). Returns
     * false, after telling the error listener, when the recorder cannot be prepared.
     */
    public synchronized boolean prepare(int audioSource, int outputFormat, int audioEncoder, File file) {
        stop();
        MediaRecorder mr = new MediaRecorder();
        try {
            mr.setAudioSource(audioSource);
            mr.setOutputFormat(outputFormat);
            mr.setAudioEncoder(audioEncoder);
            mr.setOutputFile(file.getAbsolutePath());
            mr.setOnErrorListener((r, what, extra) -> fail(what));
            mr.prepare();
            recorder = mr;
            return true;
        } catch (Exception e) {
            mr.release();
            fail(MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN);
            return false;
        }
    }

    public synchronized boolean start() {
        if (recorder == null || recording) {
            return false;
        }
        try {
            recorder.start();
            recording = true;
            startTime = SystemClock.elapsedRealtime();
            return true;
        } catch (Exception e) {
            fail(MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN);
            return false;
        }
    }

    /**
     * Ends the recording and frees the recorder. Returns the recorded length in seconds, 0 when
     * nothing was recorded.
     */
    public synchronized int stop() {
        if (recorder == null) {
            return 0;
        }
        int duration = getDuration();
        try {
            if (recording) {
                recorder.stop();
            }
        } catch (RuntimeException e) {
            // MediaRecorder throws when stopped before any data was written.
            duration = 0;
        }
        recorder.release();
        recorder = null;
        recording = false;
        return duration;
    }

    public synchronized boolean isRecording() {
        return recording;
    }

    /** The highest level since the last call, 0 to 32767. */
    public synchronized int getAmplitude() {
        if (!recording) {
            return 0;
        }
        try {
            return recorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Seconds recorded so far. */
    public synchronized int getDuration() {
        return recording ? (int) ((SystemClock.elapsedRealtime() - startTime) / 1000) : 0;
    }

    private void fail(int error) {
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }
}
