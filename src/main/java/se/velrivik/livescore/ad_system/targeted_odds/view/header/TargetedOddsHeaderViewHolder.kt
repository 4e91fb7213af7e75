/*
 * Binds one targeted-odds ad to a header row: the holder builds its item and presenter once, and
 * each bind pushes the ad's name, hide handler and image through the presenter, then shows or
 * hides the row.
 */
package se.velrivik.livescore.ad_system.targeted_odds.view.header

import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.databinding.ItemTargetedOddsHeaderBinding
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class TargetedOddsHeaderViewHolder(
    binding: ItemTargetedOddsHeaderBinding,
    private val onHideButtonClicksListener: (ForzaAd) -> Unit
) : DelegateViewHolder(binding.root) {

    private val item: TargetedOddsHeaderItem = TargetedOddsHeaderItemImpl(binding)

    private val presenter: TargetedOddsHeaderPresenter = TargetedOddsHeaderPresenterImpl(
        targetedOddsHeaderItem = item,
        headerColor = itemView.context.getColor(R.color.e)
    )

    /**
     * Every part of the header is set on each call, so a recycled holder carries nothing over from
     * the ad it showed before.
     */
    fun bind(forzaAd: ForzaAd.WebViewAd.TargetedOddsAd, visible: Boolean) {
        presenter.setUpHeaderTitle(forzaAd.advertiserName)
        presenter.setUpHeaderHideButton(forzaAd, onHideButtonClicksListener)
        presenter.setUpHeaderImage(forzaAd.image)
        if (visible) {
            presenter.show()
        } else {
            presenter.hide()
        }
    }
}
