/*
 * Turns MatchListItem.SectionHeader items into SectionHeaderViewHolder rows inflated from
 * item_section_header. Each holder is created with the shared imageLoader and with
 * onCheckedChangeListener, a callback that takes a view and a checked flag. Each bind passes the
 * header item with the appTheme current at bind time.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.SectionHeaderViewHolder
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class SectionHeaderDelegate(
    var appTheme: AppTheme,
    private val inflater: LayoutInflater,
    private val onCheckedChangeListener: (view: View, checked: Boolean) -> Unit,
    private val imageLoader: ImageLoader
) : AdapterDelegate<MatchListItem>, Themeable {

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        SectionHeaderViewHolder(
            imageLoader,
            inflater.inflate(R.layout.item_section_header, parent, false),
            onCheckedChangeListener
        )

    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.SectionHeader

    /**
     * Both casts rely on the adapter sending only SectionHeader items and holders created here;
     * anything else throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as SectionHeaderViewHolder).bind(item as MatchListItem.SectionHeader, appTheme)
    }

    override val canBeAsync: Boolean
        get() = true

    override val viewType: Int
        get() = VIEW_TYPE

    /**
     * Only later binds use the new theme; headers that are already bound are not redrawn by this
     * method.
     */
    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    companion object {
        private const val VIEW_TYPE = 3
    }
}
