/*
 * Presents a video ad. It mounts the ad's media view in a VideoAdItem and connects the ad's
 * VideoController to the item's controls. setUpAd is the entry point: it stops early when there is
 * no video content, then fills the header and adds the media view. After that it schedules the
 * pre-draw resize and autoplay, registers lifecycle callbacks and shows the ad. The lifecycle
 * callbacks keep the button icons in sync. The play and mute button listeners are attached only
 * when the controller reports that the video has started.
 */
package se.velrivik.livescore.ad_system.view.video

import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.VideoPlaybackState
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenterDelegate
import se.velrivik.livescore.utils.kotlin.exhaustive

class VideoAdPresenterImpl(
        private val videoAdItem: VideoAdItem,
) : VideoAdPresenter,
        MediaViewSizeCorrectorDelegate by MediaViewSizeCorrectorDelegate.Impl(),
        AdHolderPresenter by AdHolderPresenterDelegate(videoAdItem) {

    /**
     * Holds the ad from the latest setUpAd call; it is replaced on each call, even when setup then
     * stops early.
     */
    private var gamAd: NativeCustomFormatAd? = null

    private fun setVideoControllerCallback(videoController: VideoController) {
        with(videoController) {
            setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                // Passing true here makes the button show the play icon once the video has ended.
                override fun onVideoEnd() = videoAdItem.changePlayButtonStatus(isPlaying = true)

                override fun onVideoMute(isMuted: Boolean) = videoAdItem.changeMuteButtonStatus(isMuted = isMuted)

                override fun onVideoPause() = videoAdItem.changePlayButtonStatus(isPlaying = true)

                override fun onVideoPlay() = videoAdItem.changePlayButtonStatus(isPlaying = false)

                // This presenter wires the play and mute buttons only at this point, so they have
                // no listener from it until playback starts.
                override fun onVideoStart() {
                    super.onVideoStart()
                    setupVideoControls(videoController)
                }
            })
        }
    }

    private fun setupVideoControls(videoController: VideoController) {
        with(videoAdItem) {
            setPlayButtonClickListener { videoController.togglePlay() }
            setMuteButtonClickListener { videoController.toggleMute() }
        }
    }

    private fun VideoController.toggleMute() = mute(!isMuted)

    /**
     * Every state except PLAYING leads to play(), so a not-started, paused, finished or unknown
     * video is played and only a playing one is paused.
     */
    private fun VideoController.togglePlay() = when (VideoPlaybackState.fromValue(playbackState)) {
        VideoPlaybackState.NOT_STARTED, VideoPlaybackState.PAUSED, VideoPlaybackState.FINISHED, VideoPlaybackState.UNKNOWN -> play()
        VideoPlaybackState.PLAYING -> pause()
    }.exhaustive

    override fun setUpAd(forzaAd: ForzaAd.VideoAd, onClickListener: (ForzaAd) -> Unit) {
        gamAd = forzaAd.gamAd
        gamAd?.let { ad ->
            ad.videoController.run {
                // Returns from setUpAd itself, so without video content the header, media view,
                // callbacks and showAd are all skipped.
                if (!hasVideoContent()) {
                    return
                }
                videoAdItem.setHeaderText(forzaAd.text)
                videoAdItem.setHeaderIconDrawable(forzaAd.image)
                // The header icon is visible only when the ad supplies an image.
                when (forzaAd.image) {
                    null -> videoAdItem.hideHeaderIcon()
                    else -> videoAdItem.showHeaderIcon()
                }
                // Without a media view the rest is skipped and the ad is never shown.
                ad.videoMediaView?.let { videoMediaView ->
                    videoAdItem.addContentView(
                            key = "video_ad",
                            adView = videoMediaView,
                    )

                    (videoMediaView).apply {
                        // this@run is the ad's VideoController, so autoplay waits until the resize
                        // check runs before the first draw.
                        resizeOnPreDrawIfNecessary(this, this@run)
                    }
                    // The callbacks are registered after the view is added and the resize is
                    // scheduled; onVideoStart from them attaches the button listeners.
                    setVideoControllerCallback(this)

                    videoAdItem.setOnClickListener { onClickListener(forzaAd) }
                    videoAdItem.showAd()
                }
            }
        }
    }
}
