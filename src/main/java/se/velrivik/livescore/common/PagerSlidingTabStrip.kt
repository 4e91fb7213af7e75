package se.velrivik.livescore.common

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.Themeable

/**
 * The app's tab strip for a ViewPager's titles (layouts name it with the id "tabs"). Themed like
 * the other tab bars: the strip takes the theme's primary colour.
 *
 * [setViewPager] lays out one tab per page: the page's icon when the adapter is an
 * [IconTabProvider] with an icon for it, else its title, else a dot (adapters/TabsAdapter's
 * [TabType]s). Tapping a tab selects its page; page changes go on to the listener of
 * [setOnPageChangeListener].
 */
open class PagerSlidingTabStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), Themeable {

    /** An adapter whose tabs show icons, coloured per position (0 = the icon's own colours). */
    interface IconTabProvider {
        fun getIconResource(position: Int): Int
        fun getIconColor(position: Int): Int
    }

    /** How a tab is shown. */
    enum class TabType { DOT, ICON }

    /** Told when a tab is tapped (besides selecting its page). */
    interface OnTabClickedListener {
        fun onTabClicked()
    }

    var onTabClickedListener: OnTabClickedListener? = null

    override val canBeAsync: Boolean = false

    private val tabsContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var pager: ViewPager? = null
    private var delegatePageListener: ViewPager.OnPageChangeListener? = null
    private var customTheme: AppTheme? = null
    private var customTypeFace: Typeface? = null

    private val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            delegatePageListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            updateSelection(position)
            delegatePageListener?.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            delegatePageListener?.onPageScrollStateChanged(state)
        }
    }

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun consumeTheme(theme: AppTheme) {
        setBackgroundColor(theme.primaryColor)
    }

    fun setViewPager(viewPager: ViewPager?) {
        pager?.removeOnPageChangeListener(pageListener)
        pager = viewPager
        viewPager?.addOnPageChangeListener(pageListener)
        notifyDataSetChanged()
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        delegatePageListener = listener
    }

    fun notifyDataSetChanged() {
        tabsContainer.removeAllViews()
        val viewPager = pager ?: return
        val adapter = viewPager.adapter ?: return
        for (position in 0 until adapter.count) {
            val iconRes = (adapter as? IconTabProvider)?.getIconResource(position) ?: 0
            val title = adapter.getPageTitle(position)
            val tab: View = when {
                iconRes != 0 -> ImageView(context).apply {
                    setImageResource(iconRes)
                    val color = (adapter as IconTabProvider).getIconColor(position)
                    if (color != 0) setColorFilter(color)
                }
                !title.isNullOrEmpty() -> TextView(context).apply {
                    text = title
                    gravity = Gravity.CENTER
                }
                else -> View(context).apply {
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(0xFFFFFFFF.toInt())
                    }
                }
            }
            tab.setOnClickListener {
                viewPager.currentItem = position
                onTabClickedListener?.onTabClicked()
            }
            val size = if (iconRes == 0 && title.isNullOrEmpty()) dp(8) else LinearLayout.LayoutParams.MATCH_PARENT
            tabsContainer.addView(tab, LinearLayout.LayoutParams(if (size > 0) size else 0, size, if (size > 0) 0f else 1f).apply {
                gravity = Gravity.CENTER_VERTICAL
                if (size > 0) setMargins(dp(4), 0, dp(4), 0)
            })
        }
        updateSelection(viewPager.currentItem)
        invalidateTabs()
    }

    /** A theme of the strip's own (background, title colour), applied by [invalidateTabs]. */
    fun setCustomTheme(theme: AppTheme) {
        customTheme = theme
    }

    /** The typeface of the title tabs, applied by [invalidateTabs]. */
    fun setCustomTypeFace(typeface: Typeface) {
        customTypeFace = typeface
    }

    /** Applies the custom theme and typeface to the strip and its title tabs. */
    fun invalidateTabs() {
        customTheme?.let { setBackgroundColor(it.primaryColor) }
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i) as? TextView ?: continue
            customTheme?.let { tab.setTextColor(it.textColor) }
            customTypeFace?.let { tab.typeface = it }
        }
    }

    /** Re-applies each icon tab's colour from the adapter (after its page colours changed). */
    fun updateTabStyles() {
        val adapter = pager?.adapter as? IconTabProvider ?: return
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i) as? ImageView ?: continue
            val color = adapter.getIconColor(i)
            if (color != 0) tab.setColorFilter(color) else tab.clearColorFilter()
        }
    }

    private fun updateSelection(selected: Int) {
        for (i in 0 until tabsContainer.childCount) {
            tabsContainer.getChildAt(i).alpha = if (i == selected) 1f else 0.5f
        }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
