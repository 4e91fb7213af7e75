package se.velrivik.livescore.screens.match_info.live_feed.view.tv_listings

import androidx.recyclerview.widget.DiffUtil
import se.velrivik.livescore.tv_listings.model.TvListing

/**
 * A listing is the same item when it is on the same channel; its contents are the same when the
 * channel and the stream URL are equal.
 */
class TvListingDiffCallback : DiffUtil.ItemCallback<TvListing>() {
    override fun areItemsTheSame(oldItem: TvListing, newItem: TvListing) = oldItem.tvChannel.id == newItem.tvChannel.id

    override fun areContentsTheSame(oldItem: TvListing, newItem: TvListing) = oldItem == newItem
}
