/*
 * Handles video lifecycle events from the Google Mobile Ads VideoController for one video ad and
 * drives a custom controls overlay. The overlay is inflated when the object is created, with its
 * attribution view hidden. It is added to the container on the first onVideoStart. Button taps
 * call the controller directly, and icons change only when the controller reports play, pause, end
 * or mute events, so the UI follows the player's actual state.
 */
package se.velrivik.livescore.ads.gam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.gms.ads.VideoController
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.VideoPlaybackState
import se.velrivik.livescore.ads.R
import se.velrivik.livescore.utils.kotlin.exhaustive

internal class GamVideoLifecycleCallbacks(
    private val container: ViewGroup,
    private val ad: ForzaAd.VideoAd,
    private val adTracker: ForzaAdTracker,
    private val adLinkRouter: AdLinkRouter,
    layoutInflater: LayoutInflater
) : VideoController.VideoLifecycleCallbacks() {

    /**
     * Inflated without attaching to the container; it is added only in setupVideoControls, once
     * playback starts.
     */
    private val videoControls = layoutInflater.inflate(R.layout.ad_gam_video_controls, container, false).apply {
        findViewById<View>(R.id.ad_attribution).visibility = View.GONE
    }
    private val playButton: ImageView = videoControls.findViewById(R.id.play_button)
    private val muteButton: ImageView = videoControls.findViewById(R.id.mute_button)

    private fun setMuteButtonIcon(muteButton: ImageView, muted: Boolean) {
        val newIcon = when (muted) {
            true -> R.drawable.ic_volume_off_24px
            false -> R.drawable.ic_volume_on_24px
        }
        muteButton.setImageResource(newIcon)
    }

    private fun setPlayButtonIcon(playButton: ImageView, paused: Boolean) {
        val newIcon = when (paused) {
            true -> R.drawable.ic_play_arrow_24_px
            false -> R.drawable.ic_pause_24px
        }
        playButton.setImageResource(newIcon)
    }

    private fun setupVideoControls(ad: ForzaAd.VideoAd, context: Context) {
        val videoController = ad.gamAd.videoController

        // Set up mute button icon
        val isMuted = videoController.isMuted
        setMuteButtonIcon(muteButton, isMuted)

        // A tap on the overlay outside the two buttons opens the ad link and records a click.
        videoControls.setOnClickListener {
            adLinkRouter.openVideoAdLink(context, ad)
            adTracker.trackClick(ad)
        }

        // Setup listeners
        playButton.setOnClickListener {
            togglePlay(videoController)
        }
        muteButton.setOnClickListener {
            toggleMute(videoController)
        }

        // Before this call the controls exist but are not shown, so there are no buttons before
        // onVideoStart.
        container.addView(videoControls)
    }

    private fun toggleMute(videoController: VideoController) {
        // Mute is toggled from the controller's current state; the icon is updated later by
        // onVideoMute, not here.
        val isMuted = videoController.isMuted
        videoController.mute(!isMuted)
    }

    private fun togglePlay(videoController: VideoController) {
        // Every state except PLAYING starts playback, so a finished or unknown video is restarted,
        // while PLAYING pauses it.
        val state = VideoPlaybackState.fromValue(videoController.playbackState)
        when (state) {
            VideoPlaybackState.NOT_STARTED,
            VideoPlaybackState.PAUSED,
            VideoPlaybackState.FINISHED,
            VideoPlaybackState.UNKNOWN -> videoController.play() // Play
            VideoPlaybackState.PLAYING -> videoController.pause() // Pause
        }.exhaustive
    }

    override fun onVideoEnd() {
        super.onVideoEnd()
        // After the end the play icon shows, and a tap then calls play because the state is
        // FINISHED.
        setPlayButtonIcon(playButton, true)
    }

    override fun onVideoMute(isMuted: Boolean) {
        super.onVideoMute(isMuted)
        setMuteButtonIcon(muteButton, isMuted)
    }

    override fun onVideoPause() {
        super.onVideoPause()
        setPlayButtonIcon(playButton, true)
    }

    override fun onVideoPlay() {
        super.onVideoPlay()
        setPlayButtonIcon(playButton, false)
    }

    override fun onVideoStart() {
        super.onVideoStart()
        setupVideoControls(ad, container.context)
    }
}
