/*
 * Declares home and away integer counts that implementers must supply.
 */
package se.velrivik.livescore.domain

interface RedCardsContract {
    val home: Int
    val away: Int
}
