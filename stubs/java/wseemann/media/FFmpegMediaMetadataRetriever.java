// Stand-in for FFmpegMediaMetadataRetriever (wseemann.media), whose served build loads Android-only native code.
package wseemann.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Reads frames through the platform's MediaMetadataRetriever instead of FFmpeg.
 */
public class FFmpegMediaMetadataRetriever {

    public static final int OPTION_CLOSEST_SYNC = MediaMetadataRetriever.OPTION_CLOSEST_SYNC;

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    /**
     * @param path a file path or an http(s) URL
     */
    public void setDataSource(String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            retriever.setDataSource(path, new HashMap<String, String>());
        } else {
            retriever.setDataSource(path);
        }
    }

    /**
     * @param timeUs time in microseconds
     * @return the frame, or null when none could be read
     */
    public Bitmap getFrameAtTime(long timeUs, int option) {
        return retriever.getFrameAtTime(timeUs, option);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            // Nothing is left to free.
        }
    }
}
