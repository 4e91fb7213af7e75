/*
 * Styles a LargeCell's right-hand text as a count badge.
 */
package se.velrivik.livescore.view

fun LargeCell.styleRightTextAsBadge(count: Int) {
    when {
        // Only exactly zero hides the badge. A negative count falls through and is shown as its
        // number, so -3 shows "-3".
        count == 0 -> hideRightText()
        else -> {
            showRightText()
            setRightTextBackground(2131230822)
            setRightTextWidthAndHeightInDp(26, 26)
            setRightTextColor(context.getColor(2131100317))
            // anything > 99 should me displayed as "99+"
            setRightText(if (count < 100) count.toString() else "99+")
            setRightTextSize(12f)
        }
    }
}
