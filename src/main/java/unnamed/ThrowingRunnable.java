/*
 * Single-method task whose run may throw the checked AudioSink.InitializationException to its
 * caller.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;

public interface ThrowingRunnable {
    void run() throws AudioSink.InitializationException;
}
