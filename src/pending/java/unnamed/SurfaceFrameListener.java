/*
 * Applies frame-rendered notices from a codec to its video renderer. The constructor registers
 * this listener with the codec adapter, using a handler that calls back into handleMessage.
 * handleMessage rebuilds the 64-bit time from the message and calls handleFrameRendered, which
 * updates renderer state, reports size changes and the first frame, and stores playback errors.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class SurfaceFrameListener implements Handler.Callback {
    public final Handler handler;
    public final VideoRenderer renderer;

    public SurfaceFrameListener(VideoRenderer videoRenderer, CodecAdapter codecAdapter) {
        this.renderer = videoRenderer;
        Handler callbackHandler = AudioUtil.createHandler(this);
        this.handler = callbackHandler;
        codecAdapter.setFrameListener(this, callbackHandler);
    }

    public final void handleFrameRendered(long timeUs) {
        VideoRenderer videoRenderer = this.renderer;
        VideoEventDispatcher dispatcher = videoRenderer.eventDispatcher;
        // Notices from a listener the renderer no longer holds are ignored, as are those that
        // arrive when there is no codec.
        if (this == videoRenderer.frameListener) {
            if (videoRenderer.codec == null) {
                return;
            }
            // Long.MAX_VALUE marks the end of output, not a frame: it sets the flag and skips all
            // frame accounting.
            if (timeUs == Long.MAX_VALUE) {
                videoRenderer.outputEndOfStream = true;
                return;
            }
            try {
                videoRenderer.updateFormatForTime(timeUs);
                FrameSize size = videoRenderer.decodedSize;
                // A size is reported only when it is known and differs from the last size
                // reported, so a run of frames with one size sends a single event.
                if (!size.equals(FrameSize.UNKNOWN) && !size.equals(videoRenderer.reportedSize)) {
                    videoRenderer.reportedSize = size;
                    dispatcher.videoSizeChanged(size);
                }
                videoRenderer.counters.renderedBuffers++;
                boolean firstFrame = false;
                FrameReleaseState releaseState = videoRenderer.releaseState;
                // Any earlier state other than 3 makes this the first frame; the state is then set
                // to 3, so later frames skip the event.
                if (releaseState.firstFrameState != 3) {
                    firstFrame = true;
                }
                releaseState.firstFrameState = 3;
                releaseState.clock.getClass();
                releaseState.lastReleaseRealtimeUs = AudioUtil.msToUs(SystemClock.elapsedRealtime());
                if (firstFrame) {
                    Surface surface = videoRenderer.outputSurface;
                    if (surface != null) {
                        Handler eventHandler = dispatcher.handler;
                        if (eventHandler != null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            eventHandler.post(new DispatchTask((byte) 1, elapsedRealtime, dispatcher, surface));
                        }
                        // Set whenever a surface exists, even if the dispatcher has no handler to
                        // post to.
                        videoRenderer.firstFrameNotified = true;
                    }
                }
                videoRenderer.onBufferProcessed(timeUs);
            } catch (ExoPlaybackException e) {
                // Stored instead of thrown, because handleMessage does not declare this checked
                // exception.
                videoRenderer.pendingException = e;
            }
        }
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        // arg1 holds the high 32 bits and arg2 the low 32 bits of the time.
        long low = message.arg2 & 4294967295L;
        String deviceInfo = AudioUtil.deviceInfo;
        handleFrameRendered(low | (4294967295L & message.arg1) << 32);
        return true;
    }
}
