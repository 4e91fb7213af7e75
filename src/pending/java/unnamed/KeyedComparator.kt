/*
 * Comparator whose rule is picked by kind. Kinds 0, 2 and 3 defer to a delegate comparator and
 * break ties with a secondary key. Kind 1 orders numbers by the position the delegate's indexOf
 * gives them. Any other kind orders by equality with the delegate. Every branch casts the delegate
 * and both arguments to the types that kind expects, so a mismatched pairing fails with a
 * ClassCastException.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import java.util.Comparator

class KeyedComparator(
  @JvmField val delegate: Any?,
  @JvmField val kind: Byte
) : Comparator<Any?> {
  override fun compare(o: Any?, o1: Any?): Int {
    return when (kind) {
      0.toByte() -> {
        val baseResult = (delegate as BaseComparator).compare(o, o1)
        if (baseResult == 0) {
          // Reached only on a tie from the base comparator; both sides must be RequestWrapper, and
          // their sort keys are compared through compareNullable.
          val score1 = ComposeUtils4.sortKey(o as RequestWrapper)
          val score2 = ComposeUtils4.sortKey(o1 as RequestWrapper)
          return ComparisonUtils.compareNullable(score1, score2)
        }
        baseResult
      }
      1.toByte() -> {
        val id1 = (o as Number).toLong()
        val index1 = (delegate as IndexLookup).indexOf(id1)
        // The cast on the previous line smart-casts delegate, so indexOf is called directly; for
        // example, indexes 2 and 5 give -1.
        val index2 = delegate.indexOf((o1 as Number).toLong())
        index1.compareTo(index2)
      }
      2.toByte() -> {
        val baseResult = (delegate as Comparator<Any?>).compare(o, o1)
        if (baseResult == 0) {
          val node1: LayoutNode = (o as LayoutItem).layoutNode
          val node2: LayoutNode = (o1 as LayoutItem).layoutNode
          // Nodes are ordered by K first; only equal K values fall back to comparing H.
          if (node1.K() == node2.K()) {
            return node1.H().compareTo(node2.H())
          }
          return java.lang.Float.compare(node1.K(), node2.K())
        }
        baseResult
      }
      3.toByte() -> {
        // Chains to another KeyedComparator, so tie-breaks stack: its own rule runs first, then
        // order.
        val baseResult = (delegate as KeyedComparator).compare(o, o1)
        if (baseResult == 0) {
          return (o as LayoutItem).order.compareTo((o1 as LayoutItem).order)
        }
        baseResult
      }
      else -> {
        // items equal to the delegate sort first
        val item1 = o as ComparableItem?
        val item2 = delegate as ComparableItem?
        val cmp1 = item1 == item2
        val cmp2 = (o1 as ComparableItem?) == item2
        (!cmp1).compareTo(!cmp2)
      }
    }
  }
}
