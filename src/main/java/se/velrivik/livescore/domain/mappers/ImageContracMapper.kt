/*
 * Maps a nullable ImageContract to Image, so callers always get a non-null Image.
 */
package se.velrivik.livescore.domain.mappers

import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.ImageContract

private fun createEmptyImage() : Image {
    return Image(null, null, null)
}

fun ImageContract?.toDomain() : Image {
    // Null input yields an Image whose three fields are all null.
    return if (this == null) {
        createEmptyImage()
    } else if (this is Image) {
        this
    } else {
        Image(tiny, thumbnail, full)
    }
}
