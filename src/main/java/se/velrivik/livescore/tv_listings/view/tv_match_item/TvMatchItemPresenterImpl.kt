/*
 * Extends a match item presenter to show up to two TV channels on a match row, plus a "+N" count
 * for the rest. Every MatchItemPresenter call is delegated, except the UI reset. The reset first
 * runs the delegate's version, then hides icons this row does not use.
 */
package se.velrivik.livescore.tv_listings.view.tv_match_item

import android.content.Context
import java.util.Locale
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.tv_listings.R
import se.velrivik.livescore.tv_listings.model.TvChannel
import se.velrivik.livescore.utils.uikit.match_item.MatchItemPresenter
import se.velrivik.livescore.utils.uikit.tv_channel.TvChannelItem
import se.velrivik.livescore.utils.uikit.tv_channel.TvChannelPresenter
import se.velrivik.livescore.utils.uikit.tv_channel.TvChannelPresenterImpl

class TvMatchItemPresenterImpl(
    private val delegate: MatchItemPresenter,
    private val imageLoader: ImageLoader
) : TvMatchItemPresenter, MatchItemPresenter by delegate {

    override fun resetMatchItemUI() {
        delegate.resetMatchItemUI()

        matchItem.hideContextMenuButton()
        matchItem.hideNotificationIcon()
        matchItem.hideMediaIcon()
        matchItem.hideBigFlagImage()
    }

    override fun setUpTvChannels(context: Context, tvChannels: List<TvChannel>) {
        val startMargin = context.resources.getDimensionPixelSize(R.dimen.tv_channel_item_start_margin)

        // Both slots must exist on the item, because the !! throws if either getter returns null.
        // A missing channel only hides its slot.
        setUpTvChannelItem(matchItem.getTvChannelItemOne()!!, tvChannels.firstOrNull(), startMargin)
        setUpTvChannelItem(matchItem.getTvChannelItemTwo()!!, tvChannels.getOrNull(1), startMargin)

        // Channels beyond the first two are summarised as "+N"
        if (tvChannels.getOrNull(2) != null) {
            // With five channels, the slots show channels 0 and 1, and the text reads +3.
            matchItem.setAdditionalTvChannelsText(
                String.format(Locale.getDefault(), "+%d", tvChannels.size - 2)
            )
            matchItem.showAdditionalTvChannelsText()
        } else {
            matchItem.hideAdditionalTvChannelsText()
        }

    }

    private fun setUpTvChannelItem(item: TvChannelItem, channel: TvChannel?, startMargin: Int) {
        // Each call creates a fresh presenter over the given item.
        val presenter: TvChannelPresenter = TvChannelPresenterImpl(item, imageLoader)
        if (channel != null) {
            presenter.setChannelInfo(channel.name, channel.logoUrl)
            presenter.hideLinkIcon()
            presenter.setStartMargin(startMargin)
            presenter.showChannel()
        } else {
            presenter.hideChannel()
        }
    }
}
