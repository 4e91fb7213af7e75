/*
 * Shows the sorted-by-time header for MatchListItem.SortByTimeHeader items, using the
 * item_sorted_by_time layout. The row reads nothing from the item: bind receives only the current
 * appTheme. That theme can change through consumeTheme or by assigning the public appTheme, and
 * the change takes effect at the next bind.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.SortByTimeHeaderViewHolder
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class SortByTimeHeaderDelegate(
    private val inflater: LayoutInflater,
    var appTheme: AppTheme
) : AdapterDelegate<MatchListItem>, Themeable {

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        SortByTimeHeaderViewHolder(inflater.inflate(R.layout.item_sorted_by_time, parent, false))

    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.SortByTimeHeader

    /**
     * The item is ignored here. The holder cast throws ClassCastException if a holder from another
     * delegate reaches this method.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as SortByTimeHeaderViewHolder).bind(appTheme)
    }

    override val canBeAsync: Boolean
        get() = true

    override val viewType: Int
        get() = VIEW_TYPE

    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    companion object {
        private const val VIEW_TYPE = 5
    }
}
