/*
 * On construction, registers an AudioTrackCallback for stream events on the stream's audio track,
 * with delivery through an executor backed by a new handler. unregister removes the callback and
 * drops every pending message on that handler.
 */
package unnamed;

import android.os.Handler;

public final class StreamCallbackRegistrar {
    public final AudioStream stream;
    public final Handler handler;
    public final AudioTrackCallback callback;

    public StreamCallbackRegistrar(AudioStream stream) {
        this.stream = stream;
        this.handler = AudioUtil.createHandler(null);
        this.callback = new AudioTrackCallback(this);
        stream.audioTrack.registerStreamEventCallback(new HandlerExecutor(this.handler, (byte) 0), this.callback);
    }

    public final void unregister() {
        this.stream.audioTrack.unregisterStreamEventCallback(this.callback);
        // Passing null clears every queued message and runnable on this handler.
        this.handler.removeCallbacksAndMessages(null);
    }
}
