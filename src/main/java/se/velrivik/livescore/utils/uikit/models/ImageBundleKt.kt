/*
 * Copies the three image strings field for field, nulls included, between the domain ImageContract
 * and Image types and ImageBundle.
 */
@file:JvmName("ImageBundleKt")

package se.velrivik.livescore.utils.uikit.models

import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.ImageContract

fun ImageContract.toBundle() = ImageBundle(
    tiny = tiny,
    thumbnail = thumbnail,
    full = full
)

fun ImageBundle.toImage() = Image(
    tiny = tiny,
    thumbnail = thumbnail,
    full = full
)
