package se.velrivik.livescore.domain

import java.io.Serializable

/**
 * A phase that was not played is null.
 */
interface ScoreContract : Serializable {
    val aggregate: ScoreHolderContract?
    val current: ScoreHolderContract?
    val extraTime: ScoreHolderContract?
    val firstHalf: ScoreHolderContract?
    val penaltyShootout: ScoreHolderContract?
    val secondHalf: ScoreHolderContract?
}
