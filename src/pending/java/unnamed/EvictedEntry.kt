/*
 * Holds an evicted key and its value as an EvictedMarker, with equality and hashing over both
 * fields.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

class EvictedEntry(
    val key: Any,
    val value: Any
) : EvictedMarker {
    override fun toString(): String {
        return "Evicted(key=${key}, value=${value})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvictedEntry) return false
        return Intrinsics.areEqual(key, other.key) && Intrinsics.areEqual(value, other.value)
    }

    override fun hashCode(): Int {
        // Key hash times 31 plus value hash; hashes 2 and 5 give 67.
        return key.hashCode() * 31 + value.hashCode()
    }
}
