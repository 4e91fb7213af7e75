/*
 * Converts a RegionContract into a RegionBundle and a bundle into a domain Region. Missing images
 * stay null in the bundle but become Image.stub() on the way back, so nulls are not restored.
 */
@file:JvmName("RegionBundleKt")

package se.velrivik.livescore.utils.uikit.models

import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.RegionContract

fun RegionContract.toBundle() = RegionBundle(
    id = id,
    name = name,
    backgroundImage = backgroundImage?.toBundle(),
    flagImage = flagImage?.toBundle()
)

fun RegionBundle.toRegion() = Region(
    id = id,
    name = name,
    backgroundImage = backgroundImage?.toImage() ?: Image.stub(),
    flagImage = flagImage?.toImage() ?: Image.stub()
)
