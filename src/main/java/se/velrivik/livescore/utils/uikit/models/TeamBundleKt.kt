/*
 * Maps a TeamContract into a TeamBundle and a TeamBundle back into a domain Team, passing the
 * region, images and analytics to their own converters. On the way back only the images get a stub
 * fallback, while sex, ageGroup and analytics keep their nulls.
 */
@file:JvmName("TeamBundleKt")

package se.velrivik.livescore.utils.uikit.models

import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.TeamContract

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

/**
 * Missing images become Image.stub(), as in RegionBundle.toRegion.
 */
fun TeamBundle.toTeam() = Team(
    id = id,
    name = name,
    sex = sex,
    ageGroup = ageGroup,
    isNational = isNational,
    mainColor = mainColor,
    region = region.toRegion(),
    badgeImage = badgeImage?.toImage() ?: Image.stub(),
    backgroundImage = backgroundImage?.toImage() ?: Image.stub(),
    analytics = analytics?.toAnalytics()
)
