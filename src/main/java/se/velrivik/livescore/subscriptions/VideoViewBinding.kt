/*
 * Plays a looping video from the app's assets in a VideoView, with playback driven by the
 * lifecycle it observes. The path is set on construction, onCreate starts playback once the video
 * is prepared, onStop and onStart pause and resume it, and onDestroy stops it and clears the
 * listener.
 */
package se.velrivik.livescore.subscriptions

import android.widget.VideoView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import se.velrivik.livescore.utils.android.ContextUtil

class VideoViewBinding(private val videoView: VideoView) : DefaultLifecycleObserver {

    init {
        videoView.apply {
            val context = videoView.context
            setVideoPath(ContextUtil.getFileFromAssets(context, "subscribe_video_SD3.mp4").absolutePath)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        videoView.setOnPreparedListener { player ->
            player.isLooping = true
            videoView.start()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        videoView.stopPlayback()
        videoView.setOnPreparedListener(null)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Resumes only when playback has already moved past zero, so a video that has not started
        // yet is left for the prepared listener to start.
        if (videoView.currentPosition > 0) {
            videoView.resume()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        videoView.pause()
    }
}
