/*
 * Holds a serializable region keyed by id and name, with equality and hashing both based on those
 * two fields so that equal values hash alike.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class Region3(
    @JvmField val id: Long,
    @JvmField val name: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Region3) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines id then name with multiplier 31, so instances can serve as keys in hashed
        // collections.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed name is "Region", not the class name.
        return "Region(id=$id, name=$name)"
    }

    companion object
}
