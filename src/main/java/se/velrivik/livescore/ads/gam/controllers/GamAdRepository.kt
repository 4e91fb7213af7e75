/*
 * Contract for loading a native custom-template ad for an ad unit, template, key-value properties
 * and tag, emitted as a GamAdResult stream.
 */
package se.velrivik.livescore.ads.gam.controllers

import io.reactivex.Observable

import se.velrivik.livescore.ads.gam.AdUnitId
import se.velrivik.livescore.ads.gam.GamTemplateId

interface GamAdRepository {
    fun requestAd(adUnitId: AdUnitId, templateId: GamTemplateId, properties: Map<String, Any>, tag: String): Observable<GamAdResult>
}
