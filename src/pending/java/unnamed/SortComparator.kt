/*
 * A single comparator whose kind byte chooses the ordering. The orderings are: flagged items
 * first; files newest first or by name descending; keys ascending; ranges by span; layout nodes by
 * z-index, then place order; cursors by index; and otherwise p1 values.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import io.sentry.p1
import java.io.File
import kotlin.ranges.IntRange

class SortComparator(private val kind: Byte) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int = when (kind) {
        // Operands are swapped, so an item with flag true sorts before one without.
        0.toByte() -> {
            val l = left as Flagged
            val r = right as Flagged
            (if (r.flag) 1 else 0).compareTo(if (l.flag) 1 else 0)
        }
        1.toByte() -> {
            val l = left as File
            val r = right as File
            // Swapped operands give descending order, so the most recently modified file comes
            // first.
            r.lastModified() compareTo l.lastModified()
        }
        2.toByte() -> {
            val l = left as File
            val r = right as File
            r.name compareTo l.name
        }
        3.toByte() -> {
            val l = left as Keyed
            val r = right as Keyed
            l.key compareTo r.key
        }
        4.toByte() -> {
            val l = left as IntRange
            val r = right as IntRange
            (l.last - l.first) - (r.last - r.first)
        }
        5.toByte() -> {
            val l = left as LayoutNode
            val r = right as LayoutNode
            // Equal z-index values fall back to placeOrder, so the order among siblings stays
            // deterministic.
            if (l.zIndex == r.zIndex) {
                l.placeOrder.compareTo(r.placeOrder)
            } else {
                l.zIndex.compareTo(r.zIndex)
            }
        }
        6.toByte() -> {
            val l = left as TableCursor
            val r = right as TableCursor
            l.index.compareTo(r.index)
        }
        else -> {
            // For every other kind, identical instances compare equal. Otherwise A() decides, and
            // a zero result from it falls back to comparing u().b_3.a().
            val l = left as p1
            val r = right as p1
            if (l === r) 0 else l.A().a(r.A())
                .takeIf { it != 0 }
                ?: l.u().b_3.a().compareTo(r.u().b_3.a())
        }
    }
}
