@file:JvmName("TeamBundleKt")

package se.velrivik.livescore.utils.uikit.models

import se.velrivik.livescore.domain.TeamContract

/**
 * region is always converted. Images and analytics are converted only when present, and nulls stay
 * null in the bundle.
 */
fun TeamContract.toBundle() = TeamBundle(
    id = id,
    name = name,
    sex = sex,
    ageGroup = ageGroup,
    isNational = isNational,
    mainColor = mainColor,
    region = region.toBundle(),
    badgeImage = badgeImage?.toBundle(),
    backgroundImage = backgroundImage?.toBundle(),
    analytics = analytics?.toBundle()
)
