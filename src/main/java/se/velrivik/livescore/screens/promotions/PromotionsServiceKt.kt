package se.velrivik.livescore.screens.promotions

import kotlinx.datetime.Instant
import se.velrivik.livescore.features.model.Promotions

// An offer is shown only when it has content, has started, has not expired and, for betting offers, betting is allowed.
internal fun Promotions.Offer.isValid(now: Instant, includingBetting: Boolean): Boolean =
    title != null && contentUrl != null && startsOn?.let { it <= now } != false && expiresOn?.let { now < it } != false && (includingBetting || isBetting != true)
