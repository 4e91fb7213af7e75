/*
 * Converts a domain team into the TeamWidgetTeam entity used inside stored widget matches,
 * skipping the copy when the team already has that type.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidgetTeam

internal fun TeamContract.toTeamWidgetTeam(): TeamWidgetTeam =
    if (this is TeamWidgetTeam) {
        // Returning the same instance avoids rebuilding the nested region, image and analytics
        // entities that were converted before.
        this
    } else {
        TeamWidgetTeam(
            id = id,
            name = name,
            sex = sex,
            ageGroup = ageGroup,
            isNational = isNational,
            mainColor = mainColor,
            region = region.toDb(),
            badgeImage = badgeImage?.toDb(),
            backgroundImage = backgroundImage?.toDb(),
            analytics = analytics?.toDb()
        )
    }
