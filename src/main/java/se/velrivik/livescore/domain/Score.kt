/*
 * Immutable match score with one nullable home/away pair per phase, covering halves, aggregate,
 * extra time and shootout.
 */
package se.velrivik.livescore.domain

data class Score(
        override val aggregate: ScoreHolder?,
        override val current: ScoreHolder?,
        override val extraTime: ScoreHolder?,
        override val firstHalf: ScoreHolder?,
        override val secondHalf: ScoreHolder?,
        override val penaltyShootout: ScoreHolder?
): ScoreContract
