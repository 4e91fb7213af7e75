package se.velrivik.livescore.ads

import se.velrivik.livescore.ad_system.model.TrackingEvent
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdClickEvent
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdEventEvent
import se.velrivik.livescore.ads.controllers.tracking.events.ads.AdImpressionEvent

/**
 * Gives Java callers an overload without customClickUrl.
 */
@JvmOverloads
fun AdzerkAd.toSimpleAdClickEvent(customClickUrl: String? = null): AdClickEvent {
    return AdClickEvent(adName, advertiserName, placement.remoteName, nativeTracking, customClickUrl)
}

@JvmOverloads
fun AdzerkAd.toSimpleAdEvent(eventId: Int, eventName: String? = null): AdEventEvent {
    // An explicit eventName wins. Otherwise the name is looked up by eventId, and it stays null
    // when no TrackingEvent matches.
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
    return AdImpressionEvent(adName, advertiserName, placement.remoteName, nativeTracking)
}
