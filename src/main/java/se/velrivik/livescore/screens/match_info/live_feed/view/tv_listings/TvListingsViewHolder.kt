/*
 * Shows one TV listing as a channel row through a TvChannelPresenter built once per holder around
 * this row's binding. bind runs again whenever the row is reused for another item, so it resets
 * every piece of state it owns: click handler, link icon, end margin and visibility.
 */
package se.velrivik.livescore.screens.match_info.live_feed.view.tv_listings

import androidx.recyclerview.widget.RecyclerView
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.tv_listings.model.TvListing
import se.velrivik.livescore.utils.uikit.databinding.TvChannelBinding
import se.velrivik.livescore.utils.uikit.tv_channel.TvChannelItemImpl
import se.velrivik.livescore.utils.uikit.tv_channel.TvChannelPresenter
import se.velrivik.livescore.utils.uikit.tv_channel.TvChannelPresenterImpl

class TvListingsViewHolder(
    viewBinding: TvChannelBinding,
    imageLoader: ImageLoader,
    private val onTvChannelClick: (String) -> Unit,
    private val endMargin: Int
) : RecyclerView.ViewHolder(viewBinding.root) {

    private val presenter: TvChannelPresenter = TvChannelPresenterImpl(
        tvChannelItem = TvChannelItemImpl(
            viewBinding = viewBinding
        ),
        imageLoader = imageLoader
    )

    fun bind(item: TvListing) {
        presenter.setChannelInfo(
            name = item.tvChannel.name,
            logoUrl = item.tvChannel.logoUrl
        )

        // A missing stream URL still installs an empty listener in place of the earlier one, so a
        // reused row does not keep a previous listing's link handler.
        when (val streamUrl = item.streamUrl) {
            null -> {
                presenter.setOnClickListener { }
                presenter.hideLinkIcon()
            }
            else -> {
                presenter.setOnClickListener {
                    onTvChannelClick(streamUrl)
                }
                presenter.showLinkIcon()
            }
        }

        presenter.setEndMargin(endMargin)
        presenter.showChannel()
    }
}
