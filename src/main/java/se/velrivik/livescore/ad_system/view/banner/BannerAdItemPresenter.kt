/*
 * Sets a lifecycle contract for banner presenters, typed by ad kind.
 */
package se.velrivik.livescore.ad_system.view.banner

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter

interface BannerAdItemPresenter<T: ForzaAd>: AdHolderPresenter {
    fun setUpLayoutParams()
    fun setUpAd(forzaAd: T, onClickListener: (ForzaAd) -> Unit = {})
    fun onResume()
    fun onPause()
    fun onDestroy()
    /**
     * Tears down in a fixed order, pausing before destroying.
     */
    fun destroy() {
        onPause()
        onDestroy()
    }
}
