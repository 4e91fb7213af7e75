/*
 * Builds the current match's home team as a domain Team by reading MatchInfo from the Kodein
 * container and mapping it with the medium badge image template.
 */
package se.velrivik.livescore.screens.lineup

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.erased.instance
import se.velrivik.livescore.activities.MatchInfo
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.legacy.api.model.mappers.toDomain
import se.velrivik.livescore.misc.TeamBadge

object HomeTeamFactory : (NoArgSimpleBindingKodein<*>) -> Team {

    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): Team {
        val badgeImageTemplate = TeamBadge.getBadgeImageTemplate(TeamBadge.Size.MEDIUM)

        // MatchInfo is resolved from the container on each invocation rather than captured once.
        return receiver.dkodein.instance<MatchInfo>().match.homeTeam.toDomain(badgeImageTemplate)
    }
}
