/*
 * Contract for filling in and showing a big pre-match cell. PreMatchCellBigPresenterImpl
 * implements it by turning each call into one or more PreMatchCellBigItem steps.
 */
package se.velrivik.livescore.screens.match_info.live_feed.view

import android.graphics.drawable.Drawable
import android.view.View
import se.velrivik.livescore.domain.AppTheme

interface PreMatchCellBigPresenter {

    fun setText(text: String?)
    fun setTag(tag: String)
    fun setSecondaryIcon(bitmap: Drawable, appTheme: AppTheme)
    fun setSecondaryIconClickListener(onSecondaryIconClick: View.OnClickListener)
    fun setOnClickListener(onClickListener: View.OnClickListener)
    fun setSubText(text: String?)

    fun showHeaderDivider()
    /**
     * Shows the cell without animation unless told otherwise.
     */
    fun showCell(animate: Boolean = false)
    fun hideCell()
    fun setCustomView(view: View)
}
