package com.google.android.gms.ads;

/**
 * Stand-in for the GMA = Google Mobile Ads SDK, com.google.android.gms:play-services-ads; the ad system calls its 20+ API, which is not served: controls an ad's video. The stand-in never has video content; play, pause
 * and mute only change its state and tell the callbacks.
 */
public class VideoController {
    public static final int PLAYBACK_STATE_UNKNOWN = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ENDED = 3;

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {}

        public void onVideoPlay() {}

        public void onVideoPause() {}

        public void onVideoEnd() {}

        public void onVideoMute(boolean isMuted) {}
    }

    private VideoLifecycleCallbacks callbacks;
    private boolean muted;
    private int playbackState = PLAYBACK_STATE_UNKNOWN;

    public boolean hasVideoContent() { return false; }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) { this.callbacks = callbacks; }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() { return callbacks; }

    public boolean isMuted() { return muted; }

    public void mute(boolean mute) {
        muted = mute;
        if (callbacks != null) callbacks.onVideoMute(mute);
    }

    public int getPlaybackState() { return playbackState; }

    public void play() {
        playbackState = PLAYBACK_STATE_PLAYING;
        if (callbacks != null) callbacks.onVideoPlay();
    }

    public void pause() {
        playbackState = PLAYBACK_STATE_PAUSED;
        if (callbacks != null) callbacks.onVideoPause();
    }
}
