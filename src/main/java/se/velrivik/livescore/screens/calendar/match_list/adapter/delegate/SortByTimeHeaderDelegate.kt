/*
 * Shows MatchListItem.SortByTimeHeader entries as rows inflated from item_sorted_by_time and given
 * the app theme. isFor picks out the items, onCreateViewHolder makes the holder, and
 * onBindViewHolder passes the cast header to the holder's bind.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder.SortByTimeHeaderViewHolder
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class SortByTimeHeaderDelegate(
    private val inflater: LayoutInflater,
    private val appTheme: AppTheme
) : AdapterDelegate<MatchListItem> {

    /**
     * View type 5 is different from the 6 and 1 used by the progress and tournament delegates.
     */
    override val viewType: Int
        get() = 5

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        SortByTimeHeaderViewHolder(
            view = inflater.inflate(R.layout.item_sorted_by_time, parent, false),
            appTheme = appTheme
        )

    override fun isFor(item: MatchListItem) = item is MatchListItem.SortByTimeHeader

    /**
     * Both casts assume the holder and item belong to this delegate, as isFor decides. Any other
     * pairing throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as SortByTimeHeaderViewHolder).bind(item as MatchListItem.SortByTimeHeader)
    }
}
