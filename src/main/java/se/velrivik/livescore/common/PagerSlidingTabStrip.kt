package se.velrivik.livescore.common

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.Themeable

/**
 * The app's tab strip for a ViewPager's titles (layouts name it with the id "tabs"). Themed like
 * the other tab bars: the strip takes the theme's primary colour.
 */
open class PagerSlidingTabStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), Themeable {

    override val canBeAsync: Boolean = false

    override fun consumeTheme(theme: AppTheme) {
        setBackgroundColor(theme.primaryColor)
    }
}
