/*
 * Converts between the legacy Team entity and the domain Team, in both directions. Toward the
 * domain, the women flag becomes a Sex, the youth class text becomes an age group, and the packed
 * colour int is split into RGB parts. The reverse direction packs exactly three parts back into
 * one int.
 */
package se.velrivik.livescore.multiball.mappers

import android.graphics.Color

import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.legacy.api.model.entities.Team as LegacyTeam

fun LegacyTeam.fromLegacyTeam(): Team {
    val sex = when {
        // A null women flag gives MIXED.
        women == true -> Sex.FEMALE
        women == false -> Sex.MALE
        else -> Sex.MIXED
    }
    // For example, "U19" becomes 19. Text that is still not numeric after every "U" is removed
    // gives null.
    val ageGroup = youthClass?.replace("U", "")?.toIntOrNull()
    val mainColor = mainColor?.toInt()?.let { listOf(Color.red(it), Color.green(it), Color.blue(it)) } ?: emptyList()
    // The region and both images come from fixed values and null fields, not from the legacy team.
    val region = Region(0L, "regionName", Image(null, null, null), Image(null, null, null))
    return Team(id, name ?: "", sex, ageGroup, isNational, mainColor, region, Image(null, null, null), Image(null, null, null), null)
}

fun Team.toLegacyTeam(): LegacyTeam {
    val team = LegacyTeam()
    team.id = id
    team.name = name
    // MIXED and MALE both give false here. As a result, a team whose legacy flag was null comes
    // back with women = false.
    team.women = sex == Sex.FEMALE
    team.isNational = isNational
    // Any colour list that does not have exactly three parts gives null. Color.rgb always sets
    // full alpha. For example, [255, 0, 0] packs to opaque red.
    team.mainColor = if (mainColor.size == 3) Color.rgb(mainColor[0].toInt(), mainColor[1].toInt(), mainColor[2].toInt()) else null
    team.placeholder = false
    team.tagline = ""
    return team
}
