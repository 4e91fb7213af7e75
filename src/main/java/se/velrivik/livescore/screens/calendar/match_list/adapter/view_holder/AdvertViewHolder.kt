/*
 * Wraps the view of an advert row in the match list as a delegate view holder, with a bind entry
 * point that takes an advert item.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder

import android.view.View
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class AdvertViewHolder(
    view: View
) : DelegateViewHolder(view) {

    fun bind(item: MatchListItem.Advert) {
    }

}
