/*
 * Routes layout changes to one of three targets chosen by kind. Kind 0 moves a showing tooltip
 * popup after its anchor resizes. Kind 1 decides whether an AnchorLayout must switch to a compact
 * arrangement and posts the matching PositionUpdate. Any other value hands a resized view to l0.
 * Each branch casts target to its own type, so kind and target must be built as a matching pair or
 * the cast throws ClassCastException.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

// One listener class serving several targets; kind selects which target type is handled
class LayoutChangeDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Byte
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (kind.toInt()) {
            0 -> {
                with(target as TooltipTaskLauncher) {
                    val offset = offsetVerticalTrimmed
                    val popupMenu = tooltipWindow
                    // Only width or height changes count; a view that merely moves keeps the same
                    // right minus left and bottom minus top, so nothing happens.
                    if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                        if (popupMenu.isShowing) {
                            updateAnchorAbsolutePosition()
                            // x puts the popup's right edge offset inside width, e.g. width 500,
                            // popup 200, offset 16 gives 284; y lifts it by its own height plus
                            // offset; the two -1 values keep the popup's current size.
                            popupMenu.update(
                                v,
                                width - popupMenu.width - offset,
                                -popupMenu.height - offset,
                                -1,
                                -1
                            )
                        }
                    }
                    return
                }
            }

            1 -> {
                with(target as AnchorLayout) {
                    val root = container
                    val availableWidth = root.width - root.paddingLeft - root.paddingRight
                    val availableHeight = root.height - root.paddingBottom - root.paddingTop
                    val aiView = head
                    var headWidth = AnchorLayout.measureSize(aiView)
                    if (aiView != null) {
                        // Head width and height both exclude the head's own padding, while tail
                        // height below keeps its padding; both heights include vertical margins.
                        headWidth -= aiView.paddingRight + aiView.paddingLeft
                    }
                    var headHeight = if (aiView == null) {
                        0
                    } else {
                        var measured = aiView.height
                        val layoutParams = aiView.layoutParams
                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                            measured += layoutParams.topMargin + layoutParams.bottomMargin
                        }
                        measured
                    }
                    if (aiView != null) {
                        headHeight -= aiView.paddingBottom + aiView.paddingTop
                    }
                    val requiredWidth = Math.max(headWidth, AnchorLayout.measureSize(centerView) + AnchorLayout.measureSize(sideView))
                    val aiView2 = tail

                    var tailHeight = if (aiView2 == null) {
                        0
                    } else {
                        var measured = aiView2.height
                        val layoutParams2 = aiView2.layoutParams
                        if (layoutParams2 is ViewGroup.MarginLayoutParams) {
                            measured += layoutParams2.topMargin + layoutParams2.bottomMargin
                        }
                        measured
                    }
                    // Compact arrangement is needed when the content no longer fits the container
                    val compact = !(availableWidth > requiredWidth && availableHeight > headHeight + tailHeight)
                    if (compactLayout != compact) {
                        compactLayout = compact
                        // The update is queued on the view rather than run inside this callback,
                        // and only when the flag flips, not on every layout.
                        v.post(PositionUpdate(this, 1.toByte()))
                    }
                    if (!compactLayout && right - left != oldRight - oldLeft) {
                        v.post(PositionUpdate(this, 2.toByte()))
                    }
                    return
                }
            }

            else -> {
                with(target as io.sentry.android.replay.l0) {
                    if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                        // Only the view returned by the first entry of g is passed on; resizes of
                        // any other view are ignored.
                        if (v != g.firstOrNull()?.get()) {
                            return
                        }
                        d(v)
                    }
                    return
                }
            }
        }
    }
}
