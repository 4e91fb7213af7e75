/*
 * Treats a Long's bits as an unsigned value for ordering and decimal text.
 */
package unnamed

@JvmInline
internal value class UnsignedLong(val data: Long) : Comparable<UnsignedLong> {
  override fun compareTo(other: UnsignedLong): Int {
    // Flipping the sign bit maps unsigned order onto signed order, so -1 sorts highest.
    return (data xor Long.MIN_VALUE).compareTo(other.data xor Long.MIN_VALUE)
  }

  override fun toString(): String {
    return unsignedLongToString(10, data)
  }

  companion object
}
