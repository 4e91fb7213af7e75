/*
 * Holds three values of any type with value-based equality, so instances with equal components
 * compare equal and hash alike; it can also be Java-serialized.
 */
package unnamed

import java.io.Serializable

/**
 * Helper class to hold three values in one object.
 */
class TripleValue(
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripleValue) return false
        return first == other.first && second == other.second && third == other.third
    }

    override fun hashCode(): Int {
        // Combines the component hashes with multiplier 31. A null component contributes 0,
        // because Kotlin's hashCode on a nullable value returns 0 for null.
        val h1 = first.hashCode() * 31 + second.hashCode()
        return h1 * 31 + third.hashCode()
    }

    override fun toString(): String = "($first, $second, $third)"
}
