/*
 * Slides a bet-builder view in and out of the screen with view property animations, and forwards
 * odds, click and counter settings to the item that owns that view. Implementers supply
 * betBuilderItem and animationDuration. Each show or hide first checks the view's visibility, so
 * repeating a call that is already satisfied does nothing. Showing calls makeVisible as the
 * animation starts, before the view slides up.
 */
package se.velrivik.livescore.screens.navigation

import android.animation.Animator
import android.view.View
import se.velrivik.livescore.core.BetBuilderAware
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.uikit.bet_builder.BetBuilderItem

interface AnimatedBetBuilderAwareDelegate : BetBuilderAware {
    val betBuilderItem: BetBuilderItem
    val animationDuration: Long

    override fun showBetBuilder() {
        val betBuilder = betBuilderItem.view
        if (betBuilder.visibility == View.VISIBLE) {
            return
        }
        betBuilder.animate()
            .translationY(0f)
            .setDuration(animationDuration)
            .setListener(object : Animator.AnimatorListener {
                // A cancelled show still calls makeVisible, so an interrupted show does not leave
                // the view hidden.
                override fun onAnimationCancel(animation: Animator) {
                    betBuilder.makeVisible()
                }

                override fun onAnimationStart(animation: Animator) {
                    betBuilder.makeVisible()
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }).start()
    }

    override fun hideBetBuilder() {
        val betBuilderView = betBuilderItem.view
        if (betBuilderView.visibility == View.GONE) {
            return
        }
        // Moving down by the view's own height places it just below its resting spot; a 120px view
        // ends 120px lower. The height is read at call time, so a view not yet laid out (height 0)
        // does not move.
        betBuilderView.animate()
            .translationY(betBuilderView.height.toFloat())
            .setDuration(animationDuration)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    // Hiding only reaches makeGone here or at the end, so the view stays visible
                    // and clickable while it slides out.
                    betBuilderView.makeGone()
                }

                override fun onAnimationEnd(animation: Animator) {
                    betBuilderView.makeGone()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            }).start()
    }

    override fun setOddsCoefficient(coef: String) {
        betBuilderItem.setOddsCoefficient(coef)
    }

    override fun setOnClickListener(listener: (View) -> Unit) {
        betBuilderItem.setOnClickListener(listener)
    }

    override fun setOddsCounter(count: Int) {
        // Counts of zero or below are dropped, so the item keeps whatever counter it last showed.
        if (count > 0)
            betBuilderItem.setOddsCounter(count)
    }
}
