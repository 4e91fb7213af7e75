/*
 * Renders one header row in one of three styles chosen by the kind of header, then may override
 * the background with the highlight colour. The constructor looks up the views once. It also keeps
 * the constant state of the layout's original background, so a recycled row can get that
 * background back after an Ad header replaced it with a solid colour.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

class HeaderViewHolder(
    view: View,
    private val isHighlighted: Boolean,
    private val appTheme: AppTheme,
    private val onHeaderClickCallback: () -> Unit
) : DelegateViewHolder(view) {

    private val header: LinearLayout = itemView.findViewById(R.id.header)
    private val title: TextView = itemView.findViewById(R.id.title)
    private val headerImage: ImageView = itemView.findViewById(R.id.header_image)
    private val titleRight: TextView = itemView.findViewById(R.id.title_right)
    /**
     * Captured before any bind changes the background. If the layout gives header no background,
     * this is null and the plain styles set the background to null.
     */
    private val defaultBackground = header.background?.constantState

    /**
     * Branches reset the background and the visibility of the views they use, because one holder
     * can be rebound to a different kind of header.
     */
    fun bind(item: EditItem.Header) {
        when {

            // Plain section titles use the default background and the theme text colour, with no
            // icon and no right-hand text.
            item == EditItem.Header.Teams || item == EditItem.Header.Competitions -> {
                header.background = defaultBackground?.newDrawable()
                title.setTextColor(appTheme.matchListTextColor)
                title.setText(item.title)
                headerImage.makeGone()
                titleRight.makeGone()
            }
            item is EditItem.Header.Ad -> {
                header.setBackgroundColor(itemView.context.getColor(R.color.header_highlight))
                title.text = item.titleString
                // The icon view is filled and shown only when the Ad header carries a drawable.
                item.titleIcon?.let {
                    headerImage.setImageDrawable(it)
                    headerImage.makeVisible()
                }
                // Hides an icon that a previous Ad bind of this reused row may have left visible.
                if (item.titleIcon == null) headerImage.makeGone()
                titleRight.makeGone()
            }
            item is EditItem.Header.RecentSearches -> {
                header.background = defaultBackground?.newDrawable()
                title.setTextColor(appTheme.matchListTextColor)
                title.setText(item.title)
                titleRight.setTextColor(appTheme.accentDarkColor)
                titleRight.setText(item.titleRight)
                headerImage.makeGone()
                titleRight.makeVisible()
                // Set again on each bind of this branch. Other header kinds hide titleRight rather
                // than removing the listener.
                titleRight.setOnClickListener { onHeaderClickCallback() }
            }
        }
        // Runs after the when, so a highlighted delegate gives every header kind the highlight
        // colour and overrides the default background restored above.
        if (isHighlighted) header.setBackgroundColor(itemView.context.getColor(R.color.header_highlight))
    }

}
