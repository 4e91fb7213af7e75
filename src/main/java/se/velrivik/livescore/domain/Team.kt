/*
 * Resolves team image URLs: national teams take their region's flag and others their badge, and a
 * missing image yields an empty string.
 */
package se.velrivik.livescore.domain

fun TeamContract.getImageUrl(): String =
    (if (isNational) region.flagImage?.thumbnail else badgeImage?.thumbnail) ?: ""

/**
 * National teams get the flag thumbnail here too; only badges use the tiny size.
 */
fun TeamContract.getTinyBadgeUrl(): String =
    (if (isNational) region.flagImage?.thumbnail else badgeImage?.tiny) ?: ""

/**
 * The renamed JVM getter avoids a clash with getImageUrl's identical static signature.
 */
@get:JvmName("imageUrl")
val TeamContract.imageUrl: String get() = getImageUrl()

@get:JvmName("tinyBadgeUrl")
val TeamContract.tinyBadgeUrl: String get() = getTinyBadgeUrl()

data class Team(
    override val id: Long,
    override val name: String,
    override val sex: Sex?,
    override val ageGroup: Int?,
    override val isNational: Boolean,
    override val mainColor: List<Int>,
    override val region: Region,
    override val badgeImage: Image,
    override val backgroundImage: Image,
    override val analytics: Analytics?
) : TeamContract
