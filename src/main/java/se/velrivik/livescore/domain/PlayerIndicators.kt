/*
 * Immutable value holding goal and own-goal counts with card and substitute status, all defaulting
 * to zero or NONE.
 */
package se.velrivik.livescore.domain

data class PlayerIndicators(
        val goals: Int = 0,
        val ownGoals: Int = 0,
        val cardStatus: CardStatus = CardStatus.NONE,
        val substituteStatus: SubstituteStatus = SubstituteStatus.NONE
)
