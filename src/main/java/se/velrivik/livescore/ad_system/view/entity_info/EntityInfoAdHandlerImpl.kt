package se.velrivik.livescore.ad_system.view.entity_info

import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.analytics.AnalyticsEngine

/**
 * The entity-info handler of the ad system (written from EntityInfoAdHandler.create): a banner goes
 * to showBannerAd; every other result takes the rules of se.velrivik.livescore.ads.EntityInfoAdHandlerImpl
 * against the same presenter.
 */
internal class EntityInfoAdHandlerImpl(
    private val adPresenter: EntityInfoAdPresenter,
    analyticsEngine: AnalyticsEngine
) : EntityInfoAdHandler {

    private val handler = se.velrivik.livescore.ads.EntityInfoAdHandlerImpl(
        object : se.velrivik.livescore.ads.EntityInfoAdPresenter {
            override fun showProgrammaticAd(ad: ForzaAd.ProgrammaticAd) = adPresenter.showProgrammaticAd(ad)
            override fun showVideoAd(ad: ForzaAd.VideoAd) = adPresenter.showVideoAd(ad)
            override fun showWebViewAd(ad: ForzaAd.WebViewAd) = adPresenter.showWebViewAd(ad)
            override fun hideAd() = adPresenter.hideAd()
        },
        analyticsEngine
    )

    override fun consumeAd(adResult: AdResult) {
        val ad = (adResult as? AdResult.Success)?.ad
        if (ad is ForzaAd.BannerAd) adPresenter.showBannerAd(ad) else handler.consumeAd(adResult)
    }
}
