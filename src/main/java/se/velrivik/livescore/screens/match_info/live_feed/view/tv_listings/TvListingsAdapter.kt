/*
 * Binds TvListing items to TvListingsViewHolder rows through ListAdapter, which diffs submitted
 * lists with TvListingDiffCallback. Each holder gets a callback that turns a tapped stream link
 * into a LiveFeedAction.TvChannelClick on one shared relay. Observers read that relay through
 * tvChannelClicks.
 */
package se.velrivik.livescore.screens.match_info.live_feed.view.tv_listings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.jakewharton.rxrelay2.PublishRelay
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_info.live_feed.R
import se.velrivik.livescore.screens.match_info.live_feed.model.LiveFeedAction
import se.velrivik.livescore.tv_listings.model.TvListing
import se.velrivik.livescore.utils.uikit.databinding.TvChannelBinding

class TvListingsAdapter(
    context: Context,
    private val imageLoader: ImageLoader
) : ListAdapter<TvListing, TvListingsViewHolder>(TvListingDiffCallback()) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Clicks reach only subscribers present when they happen.
     */
    private val tvChannelClickRelay = PublishRelay.create<LiveFeedAction.TvChannelClick>()
    /**
     * Read once here and handed to every holder as its end margin.
     */
    private val itemDimension = context.resources.getDimensionPixelSize(R.dimen.a)

    /**
     * hide() lets callers observe clicks without being able to push into the relay.
     */
    fun tvChannelClicks() = tvChannelClickRelay.hide()


    override fun onBindViewHolder(holder: TvListingsViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TvListingsViewHolder(
            viewBinding = TvChannelBinding.inflate(inflater, parent, false),
            imageLoader = imageLoader,
            onTvChannelClick = {
                    link -> tvChannelClickRelay.accept(LiveFeedAction.TvChannelClick(streamUrl = link))
            },
            endMargin = itemDimension
        )
}
