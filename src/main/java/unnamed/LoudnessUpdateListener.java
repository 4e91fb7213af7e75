package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

/**
 * Loudness listener that leaves the codec parameters unchanged.
 */
public final class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {

    /**
     * codec is ignored, and the same Bundle instance is handed back unmodified.
     */
    @Override
    public final Bundle onLoudnessCodecUpdate(MediaCodec codec, Bundle params) {
        return params;
    }
}
