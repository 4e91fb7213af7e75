/*
 * Defines the header steps a view holder drives: the title, hide-click wiring tied to one ad, an
 * optional logo, and whole-header visibility.
 */
package se.velrivik.livescore.ad_system.targeted_odds.view.header

import android.graphics.drawable.Drawable
import se.velrivik.livescore.ad_system.model.ForzaAd

internal interface TargetedOddsHeaderPresenter {

    fun setUpHeaderTitle(adName: String)

    fun setUpHeaderHideButton(targetedOddsAd: ForzaAd.WebViewAd.TargetedOddsAd, onHideButtonClicksListener: (ForzaAd) -> Unit)

    fun setUpHeaderImage(drawable: Drawable?)

    fun show()

    fun hide()
}
