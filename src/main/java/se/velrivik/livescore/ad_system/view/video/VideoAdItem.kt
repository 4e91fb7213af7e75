/*
 * Declares an ad holder item for video ads, with a controls view, an ad click callback, and play
 * and mute buttons whose shown state is set separately from their listeners.
 */
package se.velrivik.livescore.ad_system.view.video

import android.view.View
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItem

interface VideoAdItem : AdHolderItem {

    val videoControls: View

    fun setOnClickListener(listener: () -> Unit)

    fun changePlayButtonStatus(isPlaying: Boolean)

    fun setPlayButtonClickListener(listener: () -> Unit)

    fun changeMuteButtonStatus(isMuted: Boolean)

    fun setMuteButtonClickListener(listener: () -> Unit)
}
