/*
 * Passes AudioTrack stream events on to the listeners of the registrar's owner. A data request or
 * a tear-down sends a ListenerInvocation with code 23, and the end of presentation sends code 24.
 * Each call passes -1 as the first argument.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackCallback extends AudioTrack.StreamEventCallback {

    public final StreamCallbackRegistrar player;

    public AudioTrackCallback(StreamCallbackRegistrar player) {
        super();
        this.player = player;
    }

    @Override
    public void onDataRequest(AudioTrack track, int sizeInFrames) {
        player.owner.listeners.notifyListeners(-1, new ListenerInvocation((byte) 23));
    }

    @Override
    public void onPresentationEnded(AudioTrack track) {
        player.owner.listeners.notifyListeners(-1, new ListenerInvocation((byte) 24));
    }

    @Override
    public void onTearDown(AudioTrack track) {
        player.owner.listeners.notifyListeners(-1, new ListenerInvocation((byte) 23));
    }
}
