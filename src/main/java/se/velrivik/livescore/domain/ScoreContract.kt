package se.velrivik.livescore.domain

import java.io.Serializable

/**
 * Every phase is non-null, so phases that were not played still need a holder object.
 */
interface ScoreContract : Serializable {
    val aggregate: ScoreHolderContract
    val current: ScoreHolderContract
    val extraTime: ScoreHolderContract
    val firstHalf: ScoreHolderContract
    val penaltyShootout: ScoreHolderContract
    val secondHalf: ScoreHolderContract
}
