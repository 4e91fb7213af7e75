/*
 * Slides a bottom bar in and out. Implementers supply the bar view and the animation duration, and
 * each call first checks visibility, so a repeated show or hide is a no-op. Showing animates
 * translationY back to 0 and calls makeVisible when the animation starts or is cancelled. Hiding
 * animates the bar down by its height and calls makeGone only when the animation ends or is
 * cancelled.
 */
package se.velrivik.livescore.screens.navigation

import android.animation.Animator
import android.view.View
import se.velrivik.livescore.core.BottomBarAware
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

interface AnimatedBottomBarAwareDelegate : BottomBarAware {
    override val bottomBar: View
    val animationDuration: Long

    override fun showBottomBar() {
        if (bottomBar.visibility == View.VISIBLE) {
            return
        }
        bottomBar.animate()
            .translationY(0f)
            .setDuration(animationDuration)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    bottomBar.makeVisible()
                }

                override fun onAnimationStart(animation: Animator) {
                    bottomBar.makeVisible()
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }).start()
    }

    override fun hideBottomBar() {
        if (bottomBar.visibility == View.GONE) {
            return
        }
        // The height is read at call time; with height 0 the bar does not move and only becomes
        // gone at the end.
        bottomBar.animate()
            .translationY(bottomBar.height.toFloat())
            .setDuration(animationDuration)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    bottomBar.makeGone()
                }

                override fun onAnimationEnd(animation: Animator) {
                    bottomBar.makeGone()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            }).start()
    }
}
