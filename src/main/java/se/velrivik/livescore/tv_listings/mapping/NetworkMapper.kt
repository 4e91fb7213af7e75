/*
 * Converts network TV listing entities into the app's domain models, resolving each channel's logo
 * URL from an optional image template.
 */
package se.velrivik.livescore.tv_listings.mapping

import se.velrivik.livescore.multiball.api.model.entities.TvChannel as MultiballTvListingChannel
import se.velrivik.livescore.multiball.api.model.entities.TvListing as MultiballTvListing
import se.velrivik.livescore.multiball.api.model.entities.templates.ImageTemplates
import se.velrivik.livescore.multiball.api.model.entities.templates.getThumbnail
import se.velrivik.livescore.tv_listings.model.TvChannel
import se.velrivik.livescore.tv_listings.model.TvListing

/**
 * The stream URL is copied unchanged; baseUrl and imageTemplate are only passed on to the channel
 * mapping.
 */
fun MultiballTvListing.toDomain(baseUrl: String, imageTemplate: ImageTemplates?): TvListing =
    TvListing(
        tvChannel = tvChannel.toDomain(baseUrl, imageTemplate),
        streamUrl = streamUrl
    )

/**
 * The logo stays null when there is no template or no TV channel template; otherwise it is
 * whatever getThumbnail returns for baseUrl and the channel id.
 */
private fun MultiballTvListingChannel.toDomain(baseUrl: String, imageTemplate: ImageTemplates?): TvChannel =
    TvChannel(
        id = id,
        name = name,
        logoUrl =
            imageTemplate?.tvChannelTemplate?.getThumbnail(baseUrl, id)
    )
