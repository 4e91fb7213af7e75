/*
 * Defines the calendar screen's view contract, which emits actions, renders state, bet-builder and
 * theme updates, and sets up or clears the screen bars. Two View helpers follow: one animates the
 * bottom padding and one reaches ViewPager2's inner RecyclerView.
 */
package se.velrivik.livescore.screens.calendar

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.matches_odds.BetBuilderState
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.Themeable
import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

internal interface CalendarView : Themeable {

    override val canBeAsync: Boolean

    val actions: Observable<CalendarAction>

    fun consumeState(state: CalendarState)

    fun consumeBetBuilderState(betBuilderState: BetBuilderState)

    override fun consumeTheme(appTheme: AppTheme)

    fun initScreenBars()

    fun cleanScreenBars()
}

/**
 * Drives the bottom padding from the view's property animator, recomputing it on each frame from
 * the animation progress, while the other three paddings are kept as they are.
 */
internal fun View.animateBottomPadding(duration: Long, bottom: Int) {
    val oldPadding = paddingBottom
    // Returns early when the padding already matches, so no animation starts.
    if (bottom == oldPadding) return
    val paddingDiff = abs(oldPadding - bottom)
    val increasePadding = oldPadding < bottom
    animate()
        .setDuration(duration)
        .withEndAction {
            // Sets the exact target at the end because intermediate values are truncated to Int.
            setPadding(paddingLeft, paddingTop, paddingRight, bottom)
        }
        .setUpdateListener {
            // Scales the padding difference by the animation progress, reversed when shrinking
            val fraction = if (increasePadding) it.animatedFraction else 1 - it.animatedFraction
            // Example: growing from 10 to 30 at half progress gives 10 + 20 × 0.5 = 20; shrinking
            // from 30 to 10 starts at 10 + 20 × 1 = 30 and ends at 10.
            val padding = if (increasePadding) oldPadding + (paddingDiff * fraction).toInt() else bottom + (paddingDiff * fraction).toInt()
            setPadding(paddingLeft, paddingTop, paddingRight, padding)
        }
        .start()
}

// The first child of a ViewPager2 is its internal RecyclerView
internal fun ViewPager2.getRecyclerView(): RecyclerView =
    get(0) as RecyclerView
