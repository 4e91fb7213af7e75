/*
 * Turns channel data into TvChannelItem calls and decides whether the logo or the name is shown.
 * Every other method forwards to the item method of the same name. The one exception is click
 * setup, which also applies a clickable background.
 */
package se.velrivik.livescore.utils.uikit.tv_channel

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.utils.uikit.R

class TvChannelPresenterImpl(
    private val tvChannelItem: TvChannelItem,
    private val imageLoader: ImageLoader
) : TvChannelPresenter {

    override fun hideChannel() {
        tvChannelItem.hide()
    }

    override fun hideLinkIcon() {
        tvChannelItem.hideLinkIcon()
    }

    /**
     * The name is set first so it can serve as a fallback. With a URL, the choice between logo and
     * name is made only when the loader reports back.
     */
    override fun setChannelInfo(name: String, logoUrl: String?) {
        tvChannelItem.setName(name)
        if (logoUrl != null) {
            imageLoader.load(
                ImageRequest.Builder()
                    .from(logoUrl)
                    .into(tvChannelItem.logo)
                    .onError {
                        tvChannelItem.hideLogo()
                        tvChannelItem.showName()
                    }
                    .onSuccess {
                        tvChannelItem.showLogo()
                        tvChannelItem.hideName()
                    }
                    .build()
            )
        } else {
            // A null URL leads straight to the same name-only state that the error callback sets.
            tvChannelItem.hideLogo()
            tvChannelItem.showName()
        }
    }

    override fun setEndMargin(marginInDp: Int) {
        tvChannelItem.setEndMargin(marginInDp)
    }

    override fun setOnClickListener(listener: () -> Unit) {
        // The background goes onto the same layout that receives the listener in
        // TvChannelItemImpl.
        tvChannelItem.setClickableBackground(R.drawable.clickable_background)
        tvChannelItem.setOnClickListener(listener)
    }

    override fun setStartMargin(marginInDp: Int) {
        tvChannelItem.setStartMargin(marginInDp)
    }

    override fun showChannel() {
        tvChannelItem.show()
    }
    
    override fun showLinkIcon() {
        tvChannelItem.showLinkIcon()
    }
}
