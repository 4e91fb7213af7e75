/*
 * Orders values of many unrelated types through one Comparator. Each kind casts both arguments to
 * the type it expects, so passing the wrong type throws ClassCastException. Kinds outside 0 to 19
 * fall through to ordering map entries by their String key.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import java.nio.charset.Charset

/**
 * A single comparator class whose [kind] selects which ordering [compare] applies.
 */
class MultiComparator(val kind: Byte) : Comparator<Any> {
    companion object {
        val INSTANCE_BY_NODE_DEPTH = MultiComparator(0)
    }

    override fun compare(a: Any, b: Any): Int {
        return when (kind.toInt()) {
            0 -> {
                a as LayoutNode
                b as LayoutNode
                // Larger p sorts first, and equal p falls back to ascending hashCode; kind 9 does
                // the same with p ascending.
                val zIndexDiff = b.p.compareTo(a.p)
                if (zIndexDiff != 0) zIndexDiff else a.hashCode().compareTo(b.hashCode())
            }

            // Entries with null or empty text sort first: empty a against non-empty b gives
            // false.compareTo(true), which is negative.
            1 -> (b as TextEntry).text.isNullOrEmpty().compareTo((a as TextEntry).text.isNullOrEmpty())

            2 -> compareNullable((a as EntryHolder).entry.sortKey, (b as EntryHolder).entry.sortKey)

            // Kinds 3 and 4 both compare dateParsed values wrapped in TimePoint.
            3 -> TimePoint((a as TimedItem).dateParsed.value).compareTo(TimePoint((b as TimedItem).dateParsed.value))

            4 -> TimePoint((a as TimedItem).dateParsed.value).compareTo(TimePoint((b as TimedItem).dateParsed.value))

            5 -> {
                // Compares the strings character by character, starting at index 4
                a as String
                b as String
                // The first four characters are skipped. When the compared parts are equal, the
                // shorter string is smaller, so "abcdX" against "wxyzA" gives 1 and "ab" against
                // "abc" gives -1.
                val min = minOf(a.length, b.length)
                var i = 4
                while (i < min) {
                    if (a[i] != b[i]) {
                        return if (a[i] < b[i]) -1 else 1
                    }
                    i++
                }
                if (a.length == b.length) 0 else if (a.length >= b.length) 1 else -1
            }

            6 -> {
                // Items that are not simple count as not canceled, and canceled items sort last
                // because false orders before true.
                val first = (a as IntervalItem) as? SimpleIntervalItem
                val second = (b as IntervalItem) as? SimpleIntervalItem
                (first?.expertCoupon?.expertResult == ExpertResult.Canceled)
                    .compareTo(second?.expertCoupon?.expertResult == ExpertResult.Canceled)
            }

            // Descending by the pair's first number, truncated to Int.
            7 -> ((b as Pair<*, *>).first as Number).toInt().compareTo(((a as Pair<*, *>).first as Number).toInt())

            // Items whose status passes isStatusSet sort first.
            8 -> (!isStatusSet((a as SimpleIntervalItem).status)).compareTo(!isStatusSet((b as SimpleIntervalItem).status))

            9 -> {
                a as LayoutNode
                b as LayoutNode
                val zIndexDiff = a.p.compareTo(b.p)
                if (zIndexDiff != 0) zIndexDiff else a.hashCode().compareTo(b.hashCode())
            }

            10 -> compareNullable(charsetKey(a as Charset), charsetKey(b as Charset))

            // Descending by the pair's second Float.
            11 -> compareNullable((b as Pair<*, *>).second as Float?, (a as Pair<*, *>).second as Float?)

            12 -> compareNullable((a as RankedEntry).rank, (b as RankedEntry).rank)

            13 -> (a as PrioritizedItem).priority.compareTo((b as PrioritizedItem).priority)

            14 -> ((a as Pair<*, *>).second as CountedValue).count.compareTo(((b as Pair<*, *>).second as CountedValue).count)

            15 -> (a as IndexedItem).index.compareTo((b as IndexedItem).index)

            16 -> compareNullable((a as Pair<*, *>).first as String?, (b as Pair<*, *>).first as String?)

            // Kinds 17 and 18 reverse kinds 12 and 13.
            17 -> compareNullable((b as RankedEntry).rank, (a as RankedEntry).rank)

            18 -> (b as PrioritizedItem).priority.compareTo((a as PrioritizedItem).priority)

            // Values of different ValueKind order by kind. Within one kind, ordinals 0 to 3 are
            // read as Boolean, String, Long and Double, and any other ordinal throws
            // NullPointerException.
            19 -> {
                // Orders by value kind first, then by value within the same kind
                val firstKind = ValueKind.of(a)
                val secondKind = ValueKind.of(b)
                if (firstKind == secondKind) {
                    when (firstKind.ordinal) {
                        0 -> (a as Boolean).compareTo(b as Boolean)
                        1 -> (a as String).compareTo(b as String)
                        2 -> (a as Long).compareTo(b as Long)
                        3 -> (a as Double).compareTo(b as Double)
                        else -> throw NullPointerException()
                    }
                } else {
                    firstKind.compareTo(secondKind)
                }
            }

            else -> ((a as Map.Entry<*, *>).key as String).compareTo((b as Map.Entry<*, *>).key as String)
        }
    }
}
