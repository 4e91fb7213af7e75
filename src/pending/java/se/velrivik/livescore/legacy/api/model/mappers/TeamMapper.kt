/*
 * Maps a legacy team to a domain team. The thumbnail and full avatar both come from the same badge
 * template with "{id}" replaced by the team id. The region is a placeholder with id 0.
 */
package se.velrivik.livescore.legacy.api.model.mappers

import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.utils.android.toRGB

/**
 * Sex is FEMALE only when women is exactly true; false or null gives MALE. Colors are empty when
 * mainColor is null or toRGB returns null.
 */
internal fun Team.toDomain(
    badgeImageTemplate: String
) = se.velrivik.livescore.domain.Team(
    id = id,
    name = name,
    sex = if (women == true) Sex.FEMALE else Sex.MALE,
    statsType = null,
    isNational = isNational,
    colors = mainColor?.toRGB() ?: emptyList(),
    region = Region(id = 0, name = "", flag = Image(thumbnail = null, full = null), playerAvatar = Image(thumbnail = null, full = null)),
    avatar = Image(
        thumbnail = badgeImageTemplate.replace("{id}", id.toString()),
        full = badgeImageTemplate.replace("{id}", id.toString())
    ),
    banner = Image(thumbnail = null, full = null)
)
