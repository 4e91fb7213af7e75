package se.velrivik.livescore.ads.controllers

import se.velrivik.livescore.ads.ForzaAd

/**
 * Table header ads have impression tracking only. There is no click method.
 */
interface CompetitionTableHeaderAdController {
	fun trackImpression(ad: ForzaAd.WebAd.TableHeaderAd)
}
