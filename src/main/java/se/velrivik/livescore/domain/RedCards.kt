/*
 * Home and away red card counts, implementing RedCardsContract and Serializable.
 */
package se.velrivik.livescore.domain

import java.io.Serializable

data class RedCards(
    override val home: Int,
    override val away: Int
) : RedCardsContract, Serializable
