/*
 * Turns each presenter call into one or more PreMatchCellBigItem calls, adding the accent tint,
 * the expand animation and the custom view swap. Other calls pass straight through.
 */
package se.velrivik.livescore.screens.match_info.live_feed.view

import android.graphics.drawable.Drawable
import android.view.View
import se.velrivik.livescore.domain.AppTheme

class PreMatchCellBigPresenterImpl(private val viewItem: PreMatchCellBigItem) : PreMatchCellBigPresenter {


    override fun setText(text: String?) = viewItem.setText(text)

    override fun setTag(tag: String) = viewItem.setTag(tag)

    /**
     * Tints the icon with the theme's accent colour, then reveals it.
     */
    override fun setSecondaryIcon(bitmap: Drawable, appTheme: AppTheme) {
        viewItem.setSecondaryIcon(bitmap)
        viewItem.setSecondaryIconColor(appTheme.accentColor)
        viewItem.showSecondaryIcon()
    }

    override fun setSecondaryIconClickListener(onSecondaryIconClick: View.OnClickListener) = viewItem.setSecondaryIconClickListener(onSecondaryIconClick)

    override fun setOnClickListener(onClickListener: View.OnClickListener) = viewItem.setOnClickListener(onClickListener)

    override fun setSubText(text: String?) = viewItem.setSubText(text)

    override fun showHeaderDivider() = viewItem.showHeaderDivider()

    /**
     * Reads the target height first, then collapses the cell to 0 and animates it up to that
     * height. The cell is shown either way.
     */
    override fun showCell(animate: Boolean) {
        if (animate) {
            val cellHeight = viewItem.measuredHeight
            viewItem.setHeight(0)
            viewItem.animatePxHeight(cellHeight)
        }
        viewItem.show()
    }

    override fun hideCell() = viewItem.hide()

    /**
     * Clearing first makes repeated calls replace the custom view rather than stack up.
     */
    override fun setCustomView(view: View) {
        viewItem.resetCustomViewContainer()
        viewItem.addCustomView(view)
        viewItem.hideDefaultContent()
        viewItem.showCustomView()
    }
}
