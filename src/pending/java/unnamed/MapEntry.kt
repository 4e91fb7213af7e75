/*
 * Live entry view over one slot of an ObjectMap's parallel key and value arrays. The map's
 * modCount is captured when the entry is created, and key, value and setValue throw
 * ConcurrentModificationException once the map has changed since then.
 */
package unnamed

import java.util.ConcurrentModificationException

class MapEntry(
    private val map: ObjectMap,
    private val index: Int,
) : MutableMap.MutableEntry<Any?, Any?> {
    private val expectedModCount: Int = map.modCount

    fun checkForComodification() {
        if (map.modCount != expectedModCount) {
            throw ConcurrentModificationException("The backing map has been modified after this entry was obtained.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is Map.Entry<*, *>) {
            if (other.key == key && other.value == value) {
                return true
            }
        }
        return false
    }

    override val key: Any?
        get() {
            checkForComodification()
            return map.keys[index]
        }

    override val value: Any?
        get() {
            checkForComodification()
            // A null values array makes this throw NullPointerException, and only setValue
            // allocates that array.
            return map.values!![index]
        }

    override fun hashCode(): Int {
        val key = key
        val value = value
        var hash = 0
        // XOR of the key and value hashes, with null counted as 0, as the Map.Entry contract
        // requires; equal key and value hashes give 0.
        hash = hash xor (key?.hashCode() ?: 0)
        hash = hash xor (value?.hashCode() ?: 0)
        return hash
    }

    override fun setValue(newValue: Any?): Any? {
        checkForComodification()
        map.ensureMutable()
        var values = map.values
        if (values == null) {
            // Allocate the values array on first write
            val capacity = map.keys.size
            require(capacity >= 0) { "capacity must be non-negative." }
            values = arrayOfNulls<Any?>(capacity)
            map.values = values
        }
        val oldValue = values[index]
        values[index] = newValue
        return oldValue
    }

    override fun toString(): String = "$key=$value"
}
