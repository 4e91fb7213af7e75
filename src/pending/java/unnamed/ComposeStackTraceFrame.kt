/*
 * Value type for one composition frame, keyed by group key and optional group offset; equals,
 * hashCode and toString agree because each reads only these two values.
 */
package unnamed

class ComposeStackTraceFrame(
    val groupKey: Int,
    sourceInfo: SourceInformation?,
    val groupOffset: Int?
) {
    // The source info is not stored; it always counts as null.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ComposeStackTraceFrame) {
            return false
        }
        if (groupKey != other.groupKey) {
            return false
        }
        return groupOffset == other.groupOffset
    }

    override fun hashCode(): Int {
        // Zero sits in the source info term, so frames that are equal also hash alike. Example:
        // key 1 and a null offset give (1*31+0)*31 = 961.
        val result = (groupKey.hashCode() * 31 + 0) * 31
        return result + (groupOffset?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ComposeStackTraceFrame(groupKey=$groupKey, sourceInfo=null, groupOffset=$groupOffset)"
}
