/*
 * Holds a map of keys to values and copies byte arrays and sets on the way in and out. Every write
 * goes through d or f (e just delegates), and each first calls b(), which throws once the flag
 * object is set. g and h copy the contents into a new instance, passing false or true as readOnly.
 */
package unnamed

import java.util.Collections

class tp7 {
    @JvmField
    val a: LinkedHashMap<n49, Any>

    @JvmField
    val b: hi0

    /**
     * Keeps the given map without copying it, so the caller must not go on using it; g and h
     * always pass a fresh map.
     */
    constructor(values: LinkedHashMap<n49, Any>, readOnly: Boolean) {
        this.a = values
        this.b = hi0(readOnly)
    }

    constructor(readOnly: Boolean) : this(LinkedHashMap<n49, Any>(), readOnly)

    /**
     * The new map copies each byte array, so later writes here and changes by the caller stay
     * apart; other values are shared.
     */
    fun a(): Map<n49, Any> {
        return Collections.unmodifiableMap(
            a.entries.associate { (key, value) ->
                when (value) {
                    is ByteArray -> key to value.copyOf()
                    else -> key to value
                }
            },
        )
    }

    fun b() {
        if (b.a.get()) {
            throwIllegalState("Do mutate preferences once returned to DataStore.")
        }
    }

    fun c(key: n49): Any? {
        var value = a[key]

        if (value is ByteArray) {
            // Byte arrays are mutable, so every read hands out a copy.
            value = value.copyOf()
        }

        return value
    }

    fun d(key: n49) {
        b()
        a.remove(key)
    }

    fun e(
        key: n49,
        value: Any?,
    ) {
        f(key, value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is tp7) {
            return false
        }

        if (other.a !== a) {
            if (other.a.size != a.size) {
                return false
            }

            for ((otherKey, otherValue) in other.a.entries) {
                // f removes a key instead of storing null, so a missing entry means the maps
                // differ.
                val value = a[otherKey] ?: return false

                if (otherValue is ByteArray) {
                    if (value !is ByteArray || !otherValue.contentEquals(value)) {
                        return false
                    }
                } else if (otherValue != value) {
                    return false
                }
            }
        }

        return true
    }

    fun f(
        key: n49,
        value: Any?,
    ) {
        b()

        // A null value removes the key, so f(k, null) does the same as d(k).
        if (value == null) {
            d(key)
            return
        }

        var internal = value

        if (value is Set<*>) {
            // We must copy this and mark it as unmodifiable
            @Suppress("UNCHECKED_CAST")
            internal = Collections.unmodifiableSet((value as Set<String>).toSet())
        }

        // byte[]s need to be cloned as they are mutable
        if (internal is ByteArray) {
            a[key] = internal.copyOf()
        } else {
            a[key] = internal
        }
    }

    fun g(): tp7 {
        return tp7(LinkedHashMap(this.a()), false)
    }

    fun h(): tp7 {
        // We copy the backing store so that it cannot be changed.
        return tp7(LinkedHashMap(this.a()), true)
    }

    override fun hashCode(): Int {
        // Summing makes the result independent of insertion order, and content hashes for byte
        // arrays keep it consistent with equals.
        return a.entries.sumOf { (_, value) ->
            when (value) {
                is ByteArray -> value.contentHashCode()
                else -> value.hashCode()
            }
        }
    }

    override fun toString(): String {
        return a.entries.joinToString(prefix = "{\n", postfix = "\n}", separator = ",\n") {
            "${it.key} : ${it.value}"
        }
    }
}
