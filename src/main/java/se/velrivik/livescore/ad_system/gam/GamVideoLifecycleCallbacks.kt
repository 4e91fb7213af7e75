/*
 * Draws play/pause and mute controls over a GAM video ad and keeps their icons in step with the
 * player. The controls layout is inflated and its buttons are looked up when the object is built,
 * but nothing is attached to the container until onVideoStart calls setupVideoControls. Button
 * taps only send commands to the VideoController; the icons change only when the player reports
 * back through onVideoPlay, onVideoPause, onVideoEnd and onVideoMute. A tap elsewhere on the
 * controls opens the ad link and records a click.
 */
package se.velrivik.livescore.ad_system.gam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.google.android.gms.ads.VideoController

import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.VideoPlaybackState
import se.velrivik.livescore.utils.kotlin.exhaustive

internal class GamVideoLifecycleCallbacks(
    private val container: ViewGroup,
    private val ad: ForzaAd.VideoAd,
    private val adTracker: ForzaAdTracker,
    private val adLinkRouter: AdLinkRouter,
    layoutInflater: LayoutInflater
) : VideoController.VideoLifecycleCallbacks() {
    /**
     * Inflated without attaching, so the container's layout params apply while the view stays
     * detached until the video starts.
     */
    private val videoControls = layoutInflater.inflate(R.layout.video_controls, container, false).apply {
        this.findViewById<View>(R.id.hidden_control).visibility = View.GONE
    }

    /**
     * Both buttons are looked up once, so the listeners and the icon callbacks act on the same
     * views.
     */
    private val playButton = videoControls.findViewById<ImageView>(R.id.play_button)
    private val muteButton = videoControls.findViewById<ImageView>(R.id.mute_button)

    private fun setMuteButtonIcon(button: ImageView, isMuted: Boolean) {
        // A muted player shows the volume-off icon.
        val icon = if (isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_on
        button.setImageResource(icon)
    }

    private fun setPlayButtonIcon(button: ImageView, isPaused: Boolean) {
        // The icon shows the next action: a paused or ended video shows play, and a playing one
        // shows pause.
        val icon = if (isPaused) R.drawable.ic_play else R.drawable.ic_pause
        button.setImageResource(icon)
    }

    private fun setupVideoControls(videoAd: ForzaAd.VideoAd, context: Context) {
        // Taken from the underlying GAM ad that the mapper stored in gamAd.
        val videoController: VideoController = videoAd.gamAd.videoController

        // Set the initial state of the video controls buttons.
        setMuteButtonIcon(muteButton, videoController.isMuted)

        // A click on the controls container opens the ad link.
        videoControls.setOnClickListener {
            adLinkRouter.openVideoAdLink(context, videoAd)
            adTracker.trackClick(videoAd)
        }

        // Play/Pause control
        playButton.setOnClickListener {
            // The icon is not changed here; it follows when the player calls onVideoPlay or
            // onVideoPause.
            videoController.togglePlay()
        }

        // Mute/Unmute control
        muteButton.setOnClickListener {
            videoController.toggleMute()
        }

        // Add the video controls to the video ad container.
        container.addView(videoControls)
    }

    private fun VideoController.toggleMute() {
        // Sends the opposite of the current mute state; the icon updates through onVideoMute.
        mute(!isMuted)
    }

    private fun VideoController.togglePlay() {
        // The raw playbackState is mapped through VideoPlaybackState. Every state except PLAYING,
        // including UNKNOWN, leads to play(), so a tap after the video ends starts playback again.
        when (VideoPlaybackState.fromValue(playbackState)) {
            VideoPlaybackState.NOT_STARTED,
            VideoPlaybackState.PAUSED,
            VideoPlaybackState.FINISHED,
            VideoPlaybackState.UNKNOWN -> play()
            VideoPlaybackState.PLAYING -> pause()
        }.exhaustive
    }

    override fun onVideoEnd() {
        super.onVideoEnd()
        // An ended video shows the play icon, matching the FINISHED case in togglePlay, where a
        // tap replays it.
        setPlayButtonIcon(playButton, isPaused = true)
    }

    override fun onVideoMute(isMuted: Boolean) {
        super.onVideoMute(isMuted)
        setMuteButtonIcon(muteButton, isMuted)
    }

    override fun onVideoPause() {
        super.onVideoPause()
        setPlayButtonIcon(playButton, isPaused = true)
    }

    override fun onVideoPlay() {
        super.onVideoPlay()
        setPlayButtonIcon(playButton, isPaused = false)
    }

    override fun onVideoStart() {
        super.onVideoStart()
        // The controls are set up when the video starts.
        setupVideoControls(ad, container.context)
    }
}
