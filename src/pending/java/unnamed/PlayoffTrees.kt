/*
 * Serializable list of playoff trees with value equality on the list contents; EMPTY holds none,
 * and childSerializers defers building its child serializer until first use.
 */
package unnamed

@Serializable2
class PlayoffTrees(
    val info: List<PlayoffTree> = emptyList(),
) {

    override fun equals(other: Any?): Boolean =
        this === other || (other is PlayoffTrees && info == other.info)

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = "PlayoffTrees(info=$info)"

    companion object {
        val childSerializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION, PlayoffTreesChildSerializer(0)),
        )

        val EMPTY: PlayoffTrees = PlayoffTrees()
    }
}
