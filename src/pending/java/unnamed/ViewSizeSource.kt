/*
 * Works out a view's usable width and height, minus padding, from its layout params or its
 * laid-out size. When neither dimension can be resolved yet, it suspends until a pre-draw pass
 * yields both.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Equality depends only on the wrapped view.
 */
class ViewSizeSource(val view: View) : Defaults4 {
    /**
     * Returns null when either dimension cannot be resolved yet. A view with no layout params is
     * treated as MATCH_PARENT.
     */
    fun computeSize(): ViewSize? {
        val widthSpec  = calculateDimension(view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT, view.width, view.paddingLeft + view.paddingRight)
            ?: return null
        val heightSpec = calculateDimension(view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT, view.height, view.paddingTop + view.paddingBottom)
            ?: return null
        return ViewSize(widthSpec, heightSpec)
    }

    /**
     * The fast path returns at once. Otherwise a pre-draw listener retries on each pass, removes
     * itself once a size resolves, and resumes the continuation only if it is still active.
     * Cancellation also removes the listener, and onPreDraw returns true so drawing is never held
     * back.
     */
    public override suspend fun resolve(): ViewSize {
        computeSize()?.let { return it }

        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener =
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        computeSize()?.let {
                            if (viewTreeObserver.isAlive) viewTreeObserver.removeOnPreDrawListener(this)
                            if (continuation.isActive) continuation.resume(it)
                        }
                        return true
                    }
                }
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            continuation.invokeOnCancellation { if (viewTreeObserver.isAlive) viewTreeObserver.removeOnPreDrawListener(preDrawListener) }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewSizeSource && view == other.view
    }

    override fun hashCode(): Int = view.hashCode() * 31 + true.hashCode()

    companion object {
        @JvmStatic
        fun calculateDimension(size: Int, maxSize: Int, padding: Int): MediaUtils? =
            when (size) {
                ViewGroup.LayoutParams.WRAP_CONTENT -> MediaUtils.MatchParentSize
                else -> {
                    // An explicit size wins; otherwise the laid-out size is used. Width 200 with
                    // padding 16 gives 184, MATCH_PARENT (-1) on a 500 px view gives 484, and a
                    // view not yet laid out (width 0) gives -16 and therefore null.
                    val insetSize = size - padding
                    val insetViewSize = maxSize - padding
                    when {
                        insetSize > 0 -> MediaUtils.FixedSize(insetSize)
                        insetViewSize > 0 -> MediaUtils.FixedSize(insetViewSize)
                        else -> null
                    }
                }
            }
    }
}
