/*
 * Adapter delegate for advert rows in the match list. isFor accepts only MatchListItem.Advert
 * items, onCreateViewHolder inflates the advert layout into an AdvertViewHolder, and
 * onBindViewHolder hands the advert item to that holder.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.screens.calendar.match_list.adapter.view_holder.AdvertViewHolder
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class AdvertDelegate(private val inflater: LayoutInflater) : AdapterDelegate<MatchListItem> {
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // Passing false for attachToRoot lets the parent supply layout params without attaching
        // the view right away.
        val layout = inflater.inflate(R.layout.item_advert, parent, false)
        return AdvertViewHolder(layout)
    }

    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.Advert

    /**
     * Both casts assume this holder and item came from this delegate; any other holder or item
     * type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as AdvertViewHolder).bind(item as MatchListItem.Advert)
    }

    override val viewType: Int
        get() = 0
}
