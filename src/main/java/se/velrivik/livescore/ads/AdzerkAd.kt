/*
 * Turns an AdzerkAd into click, generic and impression tracking events, copying its ad name,
 * advertiser name, placement remote name and native tracking into each one.
 */
package se.velrivik.livescore.ads

import se.velrivik.livescore.ad_system.model.TrackingEvent
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdClickEvent
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdEventEvent
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdImpressionEvent

@JvmOverloads
fun AdzerkAd.toSimpleAdClickEvent(customClickUrl: String? = null): AdClickEvent {
    // An AdzerkAd carries no prebid flag and no context entity: both are null.
    return AdClickEvent(adName, advertiserName, null, placement.remoteName, nativeTracking, customClickUrl, null)
}

@JvmOverloads
fun AdzerkAd.toSimpleAdEvent(eventId: Int, eventName: String? = null): AdEventEvent {
    // With no eventName passed, the name comes from the TrackingEvent matching eventId, and it
    // stays null if no event matches.
    return AdEventEvent(
        eventId,
        adName,
        advertiserName,
        placement.remoteName,
        eventName ?: TrackingEvent.getEventById(eventId)?.trackingName,
        nativeTracking
    )
}

fun AdzerkAd.toSimpleAdImpressionEvent(): AdImpressionEvent {
    return AdImpressionEvent(adName, advertiserName, null, placement.remoteName, nativeTracking, null)
}
