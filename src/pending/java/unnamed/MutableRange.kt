/*
 * Collects a range whose end may be assigned after construction, then turns it into a k30 through
 * toRange. Int.MIN_VALUE marks an end not yet set. Because end is a var, equality and the hash
 * code of an instance change once end is assigned.
 */
package unnamed

class MutableRange(
        val start: Int,
        var end: Int = Int.MIN_VALUE,
        val item: Any?,
        val tag: String = ""
) {
    fun toRange(nextEnd: Int): k30 {
        // An unset end takes nextEnd, and if nextEnd is also Int.MIN_VALUE, lo5.c is called with a
        // message before k30 is built.
        val end = if (end == Int.MIN_VALUE) nextEnd else end
        if (end == Int.MIN_VALUE) lo5.c("Item.end should be set first")
        return k30(start, end, item, tag)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutableRange) return false

        if (item != other.item) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item?.hashCode() ?: 0
        result = 31 * result + start
        result = 31 * result + end
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String {
        return "MutableRange(" +
                "item=$item, " +
                "start=$start, " +
                "end=$end, " +
                "tag=$tag)"
    }
}
