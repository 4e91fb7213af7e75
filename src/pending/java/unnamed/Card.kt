/*
 * A serializable match event for a card, recording side, optional player, minute, added minute and
 * card detail.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Card(
    val id: Int,
    override val eventIndex: Int,
    override val teamSide: TeamSide,
    override val matchMinute: Int,
    override val addedMinute: Int,
    override val player: Player? = null,
    val detail: CardDetail
) : BaseEvent(), CardInterface
