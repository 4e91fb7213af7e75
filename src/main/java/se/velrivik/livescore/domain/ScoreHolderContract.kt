/*
 * A serializable home and away integer pair, used for each phase in ScoreContract.
 */
package se.velrivik.livescore.domain

import java.io.Serializable

interface ScoreHolderContract : Serializable {
    val home: Int
    val away: Int
}
