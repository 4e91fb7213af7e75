/*
 * Holds one DiscoverSegmentView and gives it custom list animations. A removed row slides right by
 * the root view's width while fading out over 300 ms. An added row starts shifted down by its own
 * height and fully transparent. It waits 300 ms, then slides up and fades in over 200 ms, so
 * additions play after removals finish.
 */
package se.velrivik.livescore.screens.discover.view

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder

class ViewHolder(val segmentView: DiscoverSegmentView) : RecyclerView.ViewHolder(segmentView), AnimateViewHolder {
    private val addDuration = 200L
    private val removeDuration = 300L

    override fun animateAddImpl(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener) {
        holder.itemView.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(addDuration)
            .setListener(listener)
            .setStartDelay(removeDuration)
            .start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener) {
        // With no root view the offset is 0, so the row only fades.
        holder.itemView.animate()
            .translationX(holder.itemView.rootView?.width?.toFloat() ?: 0f)
            .setDuration(removeDuration)
            .setListener(listener)
            .alpha(0f)
            .setStartDelay(0)
            .start()
    }

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        // Starting pose for an add: a 120 px tall row begins 120 px below its final place.
        itemView.translationY = holder.itemView.height.toFloat()
        itemView.alpha = 0f
    }

    override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {}
}
