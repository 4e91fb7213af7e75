package se.velrivik.livescore.ads.controllers

// The older ForzaAd.WebAd.TableHeaderAd is the built table header's ForzaAd.WebViewAd.DefaultWebViewAd
// (the ad ads/table TableHeaderAdResult carries; ads.ForzaAd is an alias, which reaches no nested class)
import se.velrivik.livescore.ad_system.model.ForzaAd

/**
 * Table header ads have impression tracking only. There is no click method.
 */
interface CompetitionTableHeaderAdController {
	fun trackImpression(ad: ForzaAd.WebViewAd.DefaultWebViewAd)
}
