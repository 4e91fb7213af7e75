/*
 * Display side for ads: one show method per supported ad kind, plus hideAd for outcomes that show
 * nothing.
 */
package se.velrivik.livescore.ads

import se.velrivik.livescore.ad_system.model.ForzaAd

interface EntityInfoAdPresenter {

    fun showProgrammaticAd(ad: ForzaAd.ProgrammaticAd)

    fun showVideoAd(ad: ForzaAd.VideoAd)

    fun showWebViewAd(ad: ForzaAd.WebViewAd)

    fun hideAd()
}
