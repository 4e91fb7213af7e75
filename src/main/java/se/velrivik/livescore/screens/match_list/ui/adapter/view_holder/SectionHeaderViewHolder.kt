/*
 * Binds a section header row of the match list: a title, an optional switch and an optional icon.
 * The switch listener is installed once at construction and forwards every change to the caller's
 * callback. Bind sets the title color, switch state and icon visibility for each item, because a
 * recycled row keeps whatever state its earlier item left behind.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.uikit.tint

internal class SectionHeaderViewHolder(
    private val imageLoader: ImageLoader,
    view: View,
    onCheckedChangeListener: (button: View, isChecked: Boolean) -> Unit
) : DelegateViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.x)
    private val switcher: SwitchCompat = view.findViewById(R.id.z)
    private val icon: ImageView = view.findViewById(R.id.q)

    init {
        // Setting isChecked in bind also fires this listener whenever the value changes, so
        // rebinding a recycled row can report a change the user did not make.
        switcher.setOnCheckedChangeListener { button, isChecked -> onCheckedChangeListener(button, isChecked) }
    }

    fun bind(item: MatchListItem.SectionHeader, appTheme: AppTheme) {
        title.setText(item.title)
        switcher.visibleIf(item.showSwitch)

        if (item is MatchListItem.SectionHeader.AllCompetitions) {
            title.setTextColor(appTheme.matchListTextColor)
            switcher.isChecked = item.showAllCompetitions
            switcher.tint(appTheme)
        } else {
            title.setTextColor(appTheme.matchListTextColor)
        }

        if (item is MatchListItem.SectionHeader.MatchOfTheDay) {
            imageLoader.load(
                ImageRequest.Builder()
                    .from(item.iconUrl)
                    .into(icon)
                    .build()
            )
            icon.makeVisible()
        } else {
            // The icon is hidden with gone rather than left alone, since a row recycled from a
            // match-of-the-day header would otherwise keep its old icon.
            icon.makeGone()
        }
    }
}
