/*
 * Groups one ad's fields as non-null strings, stamped with an EpochTimeMillis request time; as a
 * data class, two bundles with equal values compare equal.
 */
package se.velrivik.livescore.domain.ads

import se.velrivik.livescore.domain.EpochTimeMillis

data class ForzaChallengeAdBundle(
    val requestTimeStamp: EpochTimeMillis,
    val adName: String,
    val advertiserName: String,
    val webViewUrl: String,
    val body: String,
    val windowStyle: String,
    val toolbarStyle: String,
    val clickThroughUrl: String,
    val advertiserType: String,
    val baseUrl: String,
    val text: String,
    val imageUriString: String,
    val detailText: String,
    val displayDate: String,
    val thirdPartyImpressionTracker: String,
    val thirdPartyClickTracker: String,
    val oddsUrl: String,
    val oddsUrlMultiball: String,
)
