/*
 * View helpers for measuring, animating height, unit conversion, visibility toggling and anchoring
 * a popup menu. The dp/px extensions and screen rectangles share one set of system display
 * metrics, which is read lazily and cached for the life of the process.
 */
package se.velrivik.livescore.utils.android

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.RectF
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/**
 * Resources.getSystem() gives the device-wide metrics, not any per-app configuration; they are
 * fetched on first use and never refreshed.
 */
private val displayMetricsLazy = lazy { Resources.getSystem().displayMetrics }

private inline val displayMetrics
    get() = displayMetricsLazy.value

/**
 * The listener removes itself before calling f, so f runs at most once. If the view never gets a
 * positive width and height, the listener stays registered and f never runs.
 */
inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

fun View.animateDpHeight(
    targetHeight: Int,
    duration: Long = 100L,
    onAnimationEnd: () -> Unit = {}
) {
    val displayMetrics = resources.displayMetrics
    // convertToDp treats targetHeight as dp and returns pixels, which is the unit animatePxHeight
    // expects.
    val convertedTargetHeight = convertToDp(targetHeight, displayMetrics)
    animatePxHeight(convertedTargetHeight, duration, onAnimationEnd)
}

fun View.animatePxHeight(targetHeight: Int, duration: Long = 100L, onAnimationEnd: () -> Unit = {}) {
    // animator to grow from height to targetHeight
    ValueAnimator.ofInt(height, targetHeight).apply {
        addUpdateListener { valueAnimator ->

            // get layoutParams
            layoutParams = layoutParams.apply {
                // set height to the animated value
                height = valueAnimator.animatedValue as Int
            }
        }

        addListener(object : Animator.AnimatorListener {
            // ValueAnimator also calls this after a cancel, so the callback runs whether the
            // animation finishes or is cancelled.
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                // no use implement if required
            }

            override fun onAnimationRepeat(animation: Animator) {
                // no use implement if required
            }

            override fun onAnimationStart(animation: Animator) {
                // no use implement if required
            }
        })

        // set duration of the animation in millis
        setDuration(duration)
    }.start()
}

fun convertToDp(value: Int, displayMetrics: DisplayMetrics): Int {
    // Example: with density 2.0, an input of 24 gives 48.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), displayMetrics)
        .roundToInt()
}

fun convertToPx(value: Int, displayMetrics: DisplayMetrics): Int {
    // The PX unit leaves the value unchanged apart from rounding.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, value.toFloat(), displayMetrics)
        .roundToInt()
}

fun convertToSp(value: Int, displayMetrics: DisplayMetrics): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), displayMetrics)
        .roundToInt()
}

fun ViewGroup.getChildren() =
    (0 until childCount).map { getChildAt(it) }

val Number.dp2px: Int
    get() = (toFloat() * displayMetrics.density).roundToInt()

val Number.px2dp: Float
    get() = toFloat() / displayMetrics.density

val screenRectDp: RectF
    get() = displayMetrics.run { RectF(0f, 0f, widthPixels.px2dp, heightPixels.px2dp) }

val screenRectPx: Rect
    get() = displayMetrics.run { Rect(0, 0, widthPixels, heightPixels) }

/**
 * Writes are skipped when the view is already in the target state. Passing false makes an
 * INVISIBLE view VISIBLE.
 */
fun View.hideIf(gone: Boolean) = when {
    gone && visibility == View.GONE -> {}
    gone -> visibility = View.GONE
    visibility == View.VISIBLE -> {}
    else -> visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * Same as hideIf with the flag inverted: true gives VISIBLE and false gives GONE.
 */
fun View.visibleIf(visible: Boolean) {
    when {
        visible && visibility == View.VISIBLE -> {}
        !visible && visibility == View.GONE -> {}
        else -> visibility = if (visible) View.VISIBLE else View.GONE
    }
}

fun View.showContextMenuOnViewClicked(
    popupWindow: ListPopupWindow,
    offset: Int,
    isRtl: Boolean,
    @DimenRes popupVerticalPadding: Int,
    @DrawableRes backgroundResId: Int
) {
    // This negated padding sets both offsets. Example: offset 10 and a padding of 8 give -8 here,
    // so the vertical offset is -(10 - 8) = -2.
    val verticalPadding = -context.resources.getDimensionPixelOffset(popupVerticalPadding)
    popupWindow.setVerticalOffset(-(offset + verticalPadding))

    popupWindow.setDropDownGravity(
        if (isRtl) Gravity.START else Gravity.END
    )

    // The horizontal shift flips sign so the popup moves by the padding toward the edge set by the
    // gravity above.
    if (isRtl) {
        popupWindow.setHorizontalOffset(-verticalPadding)
    } else {
        popupWindow.setHorizontalOffset(verticalPadding)
    }

    popupWindow.setAnchorView(this)
    popupWindow.setBackgroundDrawable(
        ContextCompat.getDrawable(context, backgroundResId)
    )
    popupWindow.setModal(true)

    // Replaces any existing click listener on the view. The popup is set up once here and only
    // shown on each click.
    setOnClickListener { popupWindow.show() }
}
