/*
 * Builds image URLs from template paths: each getter takes one path from its template, replaces
 * every "%{id}" with the id's decimal text and puts baseUrl in front. A null path gives a null
 * URL. The two team and tournament badge functions use fixed paths, so their result is never null.
 */
package se.velrivik.livescore.multiball.api.model.entities.templates

/**
 * The result is baseUrl followed directly by the path, with no slash added. For example, baseUrl
 * "B", path "/p/%{id}.png" and id 7 give "B/p/7.png", so either baseUrl or the path must supply
 * the slash.
 */
private fun createCompleteUrl(path: String?, baseUrl: String, id: Long): String? =
        path?.let { baseUrl + it.replace("%{id}", id.toString()) }

fun RegionTemplate.getBackgroundFull(baseUrl: String, id: Long) =
        backgroundFullPath?.let { baseUrl + it.replace("%{id}", id.toString()) }

fun RegionTemplate.getFlagThumbnail(baseUrl: String, id: Long) =
        flagThumbnailPath?.let { baseUrl + it.replace("%{id}", id.toString()) }

fun PlayerTemplate.getThumbnail(baseUrl: String, id: Long) =
        thumbnailPath?.let { baseUrl + it.replace("%{id}", id.toString()) }

fun PlayerTemplate.getFull(baseUrl: String, id: Long) =
        fullPath?.let { baseUrl + it.replace("%{id}", id.toString()) }

fun TeamTemplate.getBadgeThumbnail(baseUrl: String, id: Long) =
        badgeThumbnailPath?.let { baseUrl + it.replace("%{id}", id.toString()) }

fun TeamTemplate.getBadgeFull(baseUrl: String, id: Long) =
        badgeFullPath?.let { baseUrl + it.replace("%{id}", id.toString()) }

fun TeamTemplate.getBackgroundFull(baseUrl: String, id: Long) =
        backgroundFullPath?.let { baseUrl + it.replace("%{id}", id.toString()) }

/**
 * Because the path is fixed, the result is always a string; id 42 appends
 * "/badges/team/tiny/42.png" to baseUrl.
 */
fun getTeamTinyBadge(baseUrl: String, id: Long) = "$baseUrl${"/badges/team/tiny/%{id}.png".replace("%{id}", id.toString())}"

fun getTournamentBadge(baseUrl: String, id: Long) = "$baseUrl${"/badges/tournament/full/%{id}.png".replace("%{id}", id.toString())}"

fun StadiumTemplate.getFull(baseUrl: String, id: Long) =
        backgroundFullPath?.let { baseUrl + it.replace("%{id}", id.toString()) }

fun TournamentTemplate.getFull(baseUrl: String, id: Long) =
        fullPath?.let { baseUrl + it.replace("%{id}", id.toString()) }

fun TournamentTemplate.getThumbnail(baseUrl: String, id: Long) =
        thumbnailPath?.let { baseUrl + it.replace("%{id}", id.toString()) }

/**
 * The thumbNail value is filled from the JSON field logo_thumbnail_path.
 */
fun TvChannelTemplate.getThumbnail(baseUrl: String, id: Long) =
        thumbNail?.let { baseUrl + it.replace("%{id}", id.toString()) }
