package se.velrivik.livescore.domain

/**
 * The badge takes priority over the region flag, and with neither the result is an empty string.
 */
fun TournamentContract.getIconUrl(): String =
    badge?.thumbnail ?: region.flagImage?.thumbnail ?: ""
