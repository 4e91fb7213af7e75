/*
 * Turns any TournamentContract into a TeamWidgetTournament: an instance already of that type comes
 * back as the same object, and any other is rebuilt field by field, with nested values converted
 * through toDb().
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidgetTournament

fun TournamentContract.toTeamWidgetTournament(): TeamWidgetTournament = when (this) {
    is TeamWidgetTournament -> this
    else -> TeamWidgetTournament(id, name, badge?.toDb(), priority, localPriority, region.toDb(), sex, ageGroup, currentSeason?.toDb(), analytics?.toDb())
}
