/*
 * Defers a one-time fix-up of a MediaView until just before it draws. If the view has a positive
 * measured height, a zero laid-out height is replaced by that measured height, and then video
 * playback starts. The implementing class keeps the flag that stops this from running again.
 */
package se.velrivik.livescore.ad_system.view.video

import android.view.View
import androidx.core.view.doOnPreDraw
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import logging.Logger

interface MediaViewSizeCorrectorDelegate {
    /**
     * Starts false and becomes true after the first resize-and-play; once true, later pre-draw
     * callbacks do nothing.
     */
    var resizedPlaceHolder: Boolean

    /**
     * We wait to update the size until the view is about to be drawn, then start playback.
     */
    fun resizeOnPreDrawIfNecessary(mediaView: MediaView, videoController: VideoController) =
            mediaView.doOnPreDraw { view: View ->
                Logger.tag("MediaViewSizeCorrector")
                        .log("""
                            |view.measuredHeight ${view.measuredHeight} 
                            |view.measuredWidth ${view.measuredWidth} 
                            |view.width ${view.width}
                            |view.height ${view.height}
                        """.trimMargin())
                if (!resizedPlaceHolder && view.measuredHeight > 0) {
                    // Copies the height only when layout left the view collapsed; for example,
                    // measuredHeight 300 with height 0 sets layoutParams.height to 300.
                    if (view.height == 0) {
                        val layoutParams = view.layoutParams
                        layoutParams.height = view.measuredHeight
                        // Assigning layoutParams back is what makes the view request a new layout
                        // with the changed height.
                        view.layoutParams = layoutParams
                    }

                    videoController.play()
                    resizedPlaceHolder = true
                }
            }

    class Impl : MediaViewSizeCorrectorDelegate {
        override var resizedPlaceHolder = false
    }
}
