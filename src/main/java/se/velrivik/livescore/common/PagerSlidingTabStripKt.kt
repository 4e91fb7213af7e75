@file:JvmName("PagerSlidingTabStripKt")

package se.velrivik.livescore.common

import se.velrivik.livescore.theme.ForzaTheme

/**
 * Styles set inside init are applied by the update below; the default init only refreshes the
 * tabs.
 */
fun PagerSlidingTabStrip.themedBy(theme: ForzaTheme, init: PagerSlidingTabStrip.(theme: ForzaTheme) -> Unit = {}) {
    init(theme)
    // Re-apply tab styling once the theme has been set
    updateTabStyles()
}
