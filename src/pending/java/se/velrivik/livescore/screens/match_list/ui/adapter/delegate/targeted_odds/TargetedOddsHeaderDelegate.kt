/*
 * Adapter delegate that renders the targeted odds header row of the match list: it claims only
 * Header items, inflates the header binding into a TargetedOddsHeaderViewHolder wired to the
 * hide-button listener, and binds the item's ad to it.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate.targeted_odds

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.ad_system.databinding.ItemTargetedOddsHeaderBinding
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.targeted_odds.view.header.TargetedOddsHeaderViewHolder
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class TargetedOddsHeaderDelegate(private val inflater: LayoutInflater, private val onHideButtonClicksListener: (ForzaAd) -> Unit) :
    AdapterDelegate<MatchListItem> {
    override fun isFor(item: MatchListItem): Boolean = item is MatchListItem.Advert.TargetedOdds.Header
    /**
     * Distinct from the 15 and 16 used by the match and web view targeted odds delegates.
     */
    override val viewType: Int = 14

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        TargetedOddsHeaderViewHolder(ItemTargetedOddsHeaderBinding.inflate(inflater, parent, false), onHideButtonClicksListener)

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        // The cast holds only while the adapter routes items here by isFor.
        val header = item as MatchListItem.Advert.TargetedOdds.Header
        (holder as TargetedOddsHeaderViewHolder).bind(header.ad, true)
    }
}
