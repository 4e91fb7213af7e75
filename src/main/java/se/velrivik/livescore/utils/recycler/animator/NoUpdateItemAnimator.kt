package se.velrivik.livescore.utils.recycler.animator

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator with change animations turned off.
 */
class NoUpdateItemAnimator : DefaultItemAnimator() {
    init {
        // Changed items are rebound in place instead of cross-fading old and new views.
        supportsChangeAnimations = false
    }
}
