/*
 * Pulls ad data out of a push payload map. The "ads" entry is a JSON string that Gson parses into
 * a map. An ad-free user, a missing key, a parse failure or a blocked odds ad all give null
 * instead of an ad.
 */
@file:JvmName("ForzaFirebaseDataAdsKt")

package se.velrivik.livescore.notifications

import com.google.gson.Gson

/**
 * Any exception thrown while parsing becomes null. The cast is unchecked, so values that are not
 * strings are not rejected here.
 */
private fun Gson.fromJsonToMap(json: String): Map<String, String>? = try {
    @Suppress("UNCHECKED_CAST")
    fromJson(json, Map::class.java) as Map<String, String>
} catch (exception: Exception) {
    null
}

fun Map<String, String>.parseAds(gson: Gson, isAdFree: () -> Boolean, isBettingAllowed: () -> Boolean): ForzaFirebaseDataAds? {
    if (isAdFree.invoke()) return null

    val adsString = this["ads"] ?: return null
    val adsMap = gson.fromJsonToMap(adsString) ?: return null
    // Ads of type "odds" are dropped when betting is not allowed. Other ad types pass through
    // whatever the betting setting is.
    if (adsMap["type"] == "odds" && !isBettingAllowed.invoke()) {
        return null
    }

    return ForzaFirebaseDataAds(
        text = adsMap["text"],
        trackingUrl = adsMap["tracking-url"],
        imageUrl = adsMap["image-url"],
    )
}
