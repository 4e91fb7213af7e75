/*
 * Converts a remote media entry into a Media object, replacing each missing value with a fixed
 * default.
 */
package se.velrivik.livescore.screens.discover.model.remote

import se.velrivik.livescore.legacy.api.model.entities.Media
import se.velrivik.livescore.legacy.api.model.entities.MediaType

fun DiscoverMediaRemote.toMedia(): Media =
    Media().apply {
        type = MediaType.fromServer(this@toMedia.type)
        // Missing numbers become -1, missing strings become empty and missing flags become false,
        // so none of these fields receives null.
        id = this@toMedia.id ?: -1L
        title = this@toMedia.title ?: ""
        url = this@toMedia.url ?: ""
        status = this@toMedia.status ?: false
        source = this@toMedia.source ?: ""
        sourceName = this@toMedia.sourceName ?: ""
        // toLong runs only when eventId is present; a null eventId falls through to -1.
        eventId = this@toMedia.eventId?.toLong() ?: -1L
        isUseIcon = this@toMedia.useIcon ?: false
        subType = this@toMedia.subtype ?: ""
        isPremium = this@toMedia.premium ?: false
        thumbnail = this@toMedia.thumbnailUrl ?: ""
        isShowDisclaimer = this@toMedia.showDisclaimer ?: false
        isSponsored = this@toMedia.sponsored ?: false
        position = this@toMedia.position ?: -1
        score = this@toMedia.score ?: ""
    }
