/*
 * Groups a match's per-phase scores, each an optional home/away ScoreHolder, and implements
 * ScoreContract.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

import se.velrivik.livescore.domain.ScoreContract

/**
 * All six phases are nullable, so readers must handle any phase being absent.
 */
data class Score(
    override val aggregate: ScoreHolder?,
    override val current: ScoreHolder?,
    override val extraTime: ScoreHolder?,
    override val firstHalf: ScoreHolder?,
    override val secondHalf: ScoreHolder?,
    override val penaltyShootout: ScoreHolder?,
) : ScoreContract
