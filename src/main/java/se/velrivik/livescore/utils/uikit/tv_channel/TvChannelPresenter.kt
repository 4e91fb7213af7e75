/*
 * The contract callers use for a channel entry: visibility, name and logo, margins, click handling
 * and link icon.
 */
package se.velrivik.livescore.utils.uikit.tv_channel

interface TvChannelPresenter {

    fun hideChannel()
    fun hideLinkIcon()

    fun setChannelInfo(name: String, logoUrl: String?)
    fun setEndMargin(marginInDp: Int)
    fun setOnClickListener(listener: () -> Unit)
    fun setStartMargin(marginInDp: Int)

    fun showChannel()
    fun showLinkIcon()
}
