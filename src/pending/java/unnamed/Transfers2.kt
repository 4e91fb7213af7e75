/*
 * Change event keyed by an optional player id; equality and hashing use only playerId, and
 * toString labels it Transfers.
 */
package unnamed

data class Transfers2  internal constructor(
    val playerId: PlayerId?
    ) : ChangeEvent {

    override fun equals(other: Any?): Boolean {
        return other is Transfers2 && this.playerId == other.playerId
    }

    override fun hashCode(): Int = playerId?.hashCode() ?: 0

    override fun toString(): String = "Transfers(playerId=$playerId)"
}
