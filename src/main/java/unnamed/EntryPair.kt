/*
 * Implements a map entry whose key and value are fixed at construction, with equality, hashing and
 * text that follow the usual Map.Entry rules. The kind byte records which constructor ran: 1 for a
 * String key with a List value, and 0 for any key and value. Every member branches on kind, and
 * the kind 1 branches cast the stored fields back to String and List.
 */
package unnamed

open class EntryPair : Map.Entry<Any?, Any?> {
    val kind: Byte
    private val storedKey: Any?
    private val storedValue: Any?

    constructor(key: String, value: List<*>) {
        kind = 1
        storedKey = key
        storedValue = value
    }

    constructor(key: Any?, value: Any?) {
        kind = 0
        storedKey = key
        storedValue = value
    }

    /**
     * Matches any Map.Entry whose key and value compare equal, so a plain map entry holding the
     * same pair is also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (kind.toInt() == 0) {
            val entry = other as? Map.Entry<*, *>
            return entry != null && entry.key == storedKey && entry.value == value
        }
        if (other is Map.Entry<*, *>) {
            if (other.key == storedKey as String && other.value == storedValue as List<*>)
                return true
        }
        return false
    }

    final override val key: Any?
        get() = if (kind.toInt() == 0) storedKey else storedKey as String

    override val value: Any?
        get() = if (kind.toInt() == 0) storedValue else storedValue as List<*>

    /**
     * Returns the key hash xor the value hash, with null counting as 0 in kind 0. For key "a" and
     * an empty list this is 97 xor 1 = 96 in either kind.
     */
    override fun hashCode(): Int {
        if (kind.toInt() == 0) {
            val code = storedKey?.hashCode() ?: 0
            val valueHash = value?.hashCode() ?: 0

            return code xor valueHash
        }
        val code = (storedKey as String).hashCode()
        val listHash = (storedValue as List<*>).hashCode()

        return listHash xor code
    }

    /**
     * Prints key=value, for example a=[1, 2].
     */
    override fun toString(): String {
        return if (kind.toInt() == 0)
            storedKey.toString() + "=" + value.toString()
        else
            (storedKey as String) + "=" + (storedValue as List<*>).toString()
    }
}
