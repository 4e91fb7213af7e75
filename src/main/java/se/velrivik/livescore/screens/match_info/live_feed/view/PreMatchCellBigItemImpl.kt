/*
 * Adapts a PreMatchCellBig view to the PreMatchCellBigItem interface, forwarding each call to the
 * cell or to one of its child views found by id. PreMatchCellBigPresenterImpl drives it: it swaps
 * the default content for a custom view, and it reads measuredHeight before calling setHeight and
 * animatePxHeight to expand the cell.
 */
package se.velrivik.livescore.screens.match_info.live_feed.view

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import se.velrivik.livescore.screens.match_info.live_feed.R
import se.velrivik.livescore.utils.android.animatePxHeight
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class PreMatchCellBigItemImpl(private val cell: PreMatchCellBig) : PreMatchCellBigItem {

    private val text: TextView by unsafeLazy { cell.findViewById<TextView>(R.id.pre_match_cell_big_text) }
    private val secondaryIcon: ImageView by unsafeLazy { cell.findViewById<ImageView>(R.id.e) }
    private val defaultContentContainer: ViewGroup by unsafeLazy { cell.findViewById<ViewGroup>(R.id.b) }
    private val customViewContainer: ViewGroup by unsafeLazy { cell.findViewById<ViewGroup>(R.id.a) }
    private val headerDivider: View by unsafeLazy { cell.findViewById<View>(R.id.c) }

    override fun addCustomView(view: View) {
        customViewContainer.addView(view)
    }

    override fun animatePxHeight(pxHeight: Int) = cell.animatePxHeight(pxHeight)

    /**
     * Measures at exactly the parent's width, or at the cell's own width if the parent is not a
     * View, with unbounded height. The result is the height the content needs, not the current
     * layout height. With a 1080 px parent, the cell is measured at exactly 1080 px wide and as
     * tall as its children ask.
     */
    override val measuredHeight: Int get() {
        val width = (cell.parent as? View)?.width ?: cell.width
        cell.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return cell.measuredHeight
    }

    override fun hide() = cell.makeGone()

    override fun hideDefaultContent() = defaultContentContainer.makeGone()

    override fun resetCustomViewContainer() = customViewContainer.removeAllViews()

    /**
     * Writes into the existing layout params. The presenter sets 0 here just before animating up
     * to the measured height.
     */
    override fun setHeight(pixHeight: Int) {
        cell.layoutParams.height = pixHeight
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener) = cell.setOnClickListener(onClickListener)

    override fun setSecondaryIcon(secondaryIconDrawable: Drawable?) = secondaryIcon.setImageDrawable(secondaryIconDrawable)

    override fun setSecondaryIconClickListener(secondaryIconClickListener: View.OnClickListener) = secondaryIcon.setOnClickListener(secondaryIconClickListener)

    /**
     * SRC_IN replaces the colour of the drawable's visible pixels with the given colour and keeps
     * their transparency.
     */
    override fun setSecondaryIconColor(color: Int) = secondaryIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)

    override fun setSubText(subText: String?) = cell.setSubText(subText)

    override fun setTag(tag: String) {
        cell.tag = tag
    }

    override fun setText(text: String?) {
        this.text.text = text
    }

    override fun show() = cell.makeVisible()

    override fun showCustomView() = customViewContainer.makeVisible()

    override fun showHeaderDivider() = headerDivider.makeVisible()

    override fun showSecondaryIcon() = secondaryIcon.makeVisible()

}
