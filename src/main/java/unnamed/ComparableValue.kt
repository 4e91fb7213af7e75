/*
 * Sealed, serializable values ordered solely by their Long value; their type plays no part in
 * comparison.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public sealed interface ComparableValue : Comparable<ComparableValue> {
  public override fun compareTo(other: ComparableValue): Int {
    return value.compareTo(other.value)
  }

  public abstract val type: EntityType

  public abstract val `value`: Long

  public companion object {
  }
}
