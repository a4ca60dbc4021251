/*
 * Checks the microphone by recording to the fixed cache file mic_check.amr through one
 * MediaRecorder at a time. Calls go prepare, start, then stop. A failure in prepare or start
 * clears the recorder, which turns the later steps into no-ops. Each recording overwrites the same
 * file that getFilePath names.
 */
package unnamed;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;

/**
 * Records a short sound to a file in the cache, to see whether the microphone gives anything.
 */
public class AudioRecorder {
    private final String filePath;
    private MediaRecorder recorder;

    public AudioRecorder(Context context) {
        filePath = new File(context.getCacheDir(), "mic_check.amr").getAbsolutePath();
    }

    public void prepare() {
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs the source, then the format, then the encoder, then the output
            // file before prepare; another order makes it throw and leaves recorder null.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
        } catch (Exception e) {
            recorder = null;
        }
    }

    public void start() {
        try {
            if (recorder != null) {
                recorder.start();
            }
        } catch (Exception e) {
            recorder = null;
        }
    }

    /**
     * Ends the recording and lets the microphone go.
     */
    public void stop() {
        try {
            if (recorder != null) {
                recorder.stop();
            }
        } catch (Exception e) {
            // A recording stopped before it took in any sound throws here; it still has to be released.
        } finally {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }
    }

    public String getFilePath() {
        return filePath;
    }
}
