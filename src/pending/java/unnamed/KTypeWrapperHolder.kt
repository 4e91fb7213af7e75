/*
 * Wraps a ContentSnapshot, forwarding its three accessors unchanged but with narrower equality.
 */
package unnamed

internal class KTypeWrapperHolder(
    private val wrapped: ContentSnapshot
) : ContentSnapshot {

    override fun isEnabled(): Boolean = wrapped.isEnabled()

    override fun getItems(): List<*> = wrapped.getItems()

    override fun getMetadata(): SnapshotMetadata = wrapped.getMetadata()

    /**
     * Equality holds only when other is a KTypeWrapperHolder with an equal wrapped snapshot and
     * both metadata values are oo1 with matching e(); every other case is false.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        val otherWrapped = (other as? KTypeWrapperHolder)?.wrapped

        if (wrapped != otherWrapped) return false

        val thisType = wrapped.getMetadata()
        if (thisType is oo1) {
            val otherType = (other as? ContentSnapshot)?.getMetadata()
            if (otherType != null && otherType is oo1) {
                return thisType.e() == otherType.e()
            }
        }
        return false
    }

    /**
     * Hashing wrapped alone stays consistent, since equal holders always have equal wrapped
     * snapshots.
     */
    override fun hashCode(): Int = wrapped.hashCode()

    override fun toString(): String = "KTypeWrapper: $wrapped"
}
