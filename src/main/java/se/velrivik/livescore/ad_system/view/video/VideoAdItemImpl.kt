/*
 * Wraps an inflated video-controls layout and finds its media container, its play, mute and
 * fullscreen buttons, and its clickable controls area. The presenter places the ad's media view in
 * the container, and the item then gives the whole layout to the ad holder. The presenter also
 * sets the button listeners and swaps the button icons from playback callbacks. Holder behaviour
 * comes by delegation from AdHolderItemImpl.
 */
package se.velrivik.livescore.ad_system.view.video

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItem
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItemImpl

class VideoAdItemImpl(
        adHolder: AdHolder,
        override val videoControls: View,
) : VideoAdItem, AdHolderItem by AdHolderItemImpl(adHolder) {
    /**
     * These lookups run during construction and are stored as non-null types, so construction
     * fails if any of these ids is missing from videoControls.
     */
    private val mediaViewContainer: LinearLayout = videoControls.findViewById(R.id.media_view)
    private val playButton: ImageView = videoControls.findViewById(R.id.play_button)
    private val muteButton: ImageView = videoControls.findViewById(R.id.mute_button)
    private val fullscreenButton: ImageView = videoControls.findViewById(R.id.fullscreen_button)
    private val videoControlsLayout: RelativeLayout = videoControls.findViewById(R.id.video_controls)

    override fun addContentView(
            tag: String,
            view: View,
            width: Int?,
            height: Int?
    ) {
        // Clearing the container first keeps exactly one media view inside it when content is
        // added again.
        mediaViewContainer.removeAllViews()
        // A View can have only one parent, and addView throws if it is still attached elsewhere,
        // so the view is detached from any old parent first.
        view.parent?.let { oldParent ->
            (oldParent as? ViewGroup)?.removeView(view)
        }
        mediaViewContainer.addView(view)
        // Registers the whole controls layout under the tag, not just the media view, so the
        // controls stay with the video.
        adHolder.addAdView(tag, videoControls)
    }

    override fun setPlayButtonClickListener(listener: () -> Unit) = playButton.setOnClickListener { listener() }

    override fun setMuteButtonClickListener(listener: () -> Unit) = muteButton.setOnClickListener { listener() }

    /**
     * The icon shows the action the user can take: false gives the pause icon and true gives the
     * play icon; the presenter passes true when the video pauses or ends.
     */
    override fun changePlayButtonStatus(isPlaying: Boolean) = when (isPlaying) {
        false -> playButton.setImageResource(R.drawable.ic_pause)
        true -> playButton.setImageResource(R.drawable.ic_play)
    }

    override fun changeMuteButtonStatus(isMuted: Boolean) = when (isMuted) {
        true -> muteButton.setImageResource(R.drawable.ic_muted)
        false -> muteButton.setImageResource(R.drawable.ic_unmuted)
    }

    /**
     * The listener goes on the controls area, not on the play or mute buttons, which get their own
     * listeners.
     */
    override fun setOnClickListener(listener: () -> Unit) = videoControlsLayout.setOnClickListener { listener() }
}
