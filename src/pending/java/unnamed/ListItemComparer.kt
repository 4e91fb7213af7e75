package unnamed

class ListItemComparer(
    val owner: NodeChain,
    var node: BaseNode,
    var offset: Int,
    var before: ElementVector,
    var after: ElementVector,
    var ignoreLine: Boolean
) {

    // Items match when they are equal or of the same class.
    fun areItemsTheSame(i: Int, j: Int): Boolean {
        // Both indexes are shifted by the same offset into their vectors.
        val item1 = before.get(offset + i) as ModifierElement
        val item2 = after.get(offset + j) as ModifierElement
        if (item1 == item2 || item1.javaClass == item2.javaClass) {
            return true
        } else {
            return false
        }
    }

}
