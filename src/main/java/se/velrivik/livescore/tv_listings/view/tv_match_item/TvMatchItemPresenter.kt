/*
 * Declares a match item presenter that can also fill the item's TV channel slots from a list of
 * channels.
 */
package se.velrivik.livescore.tv_listings.view.tv_match_item

import android.content.Context
import se.velrivik.livescore.tv_listings.model.TvChannel
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenter

interface TvMatchItemPresenter : MatchItemPresenter {

    fun setUpTvChannels(context: Context, tvChannels: List<TvChannel>)

}
