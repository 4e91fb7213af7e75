/*
 * Converts one player's match event digest into display indicators: goal and own-goal counts as
 * Int, plus card and substitution status.
 */
package se.velrivik.livescore.screens.lineup.mappers

import se.velrivik.livescore.domain.CardStatus
import se.velrivik.livescore.domain.PlayerIndicators
import se.velrivik.livescore.domain.SubstituteStatus
import se.velrivik.livescore.multiball.api.model.entities.Card
import se.velrivik.livescore.multiball.api.model.entities.EventDigest
import se.velrivik.livescore.multiball.api.model.entities.Substitution

fun EventDigest.toPlayerIndicators(): PlayerIndicators {
    val goal = goalCount.toInt()
    val owngoal = ownGoalCount.toInt()
    // A null card and Card.NONE both map to CardStatus.NONE, so missing data reads as no card.
    val card: CardStatus = when (this.card) {
        null -> CardStatus.NONE
        Card.NONE -> CardStatus.NONE
        Card.RED -> CardStatus.RED
        Card.YELLOW -> CardStatus.YELLOW
    }
    // A null substitution likewise becomes NONE; because this when is exhaustive, a new
    // Substitution value fails to compile here.
    val substituteIN: SubstituteStatus = when (this.substitution) {
        null -> SubstituteStatus.NONE
        Substitution.NONE -> SubstituteStatus.NONE
        Substitution.IN -> SubstituteStatus.IN
        Substitution.OUT -> SubstituteStatus.OUT
        Substitution.IN_OUT -> SubstituteStatus.IN_OUT
    }
    return PlayerIndicators(goals = goal, ownGoals = owngoal, cardStatus = card, substituteStatus = substituteIN)
}
