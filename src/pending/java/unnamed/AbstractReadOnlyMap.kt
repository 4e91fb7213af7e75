/*
 * Implements a read-only Map whose only abstract member is entries. Size, lookup, containment,
 * equality, hashing and text form are all computed by walking that entry set. The key and value
 * views are built on first access and kept in the two volatile cache fields.
 */
package unnamed

public abstract class AbstractReadOnlyMap<K : Any?, V : Any?>() : Map<K, V> {

    public companion object {
    }

    /**
     * Built on the first read and then returned from keySetCache on every later read.
     */
    override val keys: Set<K>
        get() {
            if (this.keySetCache == null) {
                this.keySetCache = KeySet<K>(this)
            }
            return this.keySetCache!!
        }

    /**
     * Follows the same lazy pattern as keys, using valuesCache.
     */
    override val values: Collection<V>
        get() {
            if (this.valuesCache == null) {
                this.valuesCache = ValuesView<V>(this, 0.toByte())
            }
            return this.valuesCache!!
        }

    abstract override val entries: Set<Map.Entry<K, V>>

    /**
     * Counted through entries, so the cost depends on the subclass's entry set.
     */
    override val size: Int
        get() = this.entries.size

    @Volatile
    @JvmField
    var valuesCache: ValuesView<V>? = null

    @Volatile
    @JvmField
    var keySetCache: KeySet<K>? = null

    /**
     * Null from findEntry is the only "absent" signal. A key mapped to a null value still counts
     * as present.
     */
    override fun containsKey(key: K): Boolean {
        var entryOrNull: Boolean = if (this.findEntry(key) != null) true else false
        return entryOrNull
    }

    /**
     * An empty collection returns false without creating an iterator. Otherwise it scans linearly
     * with ==, so a null argument matches an entry whose value is null.
     */
    override fun containsValue(value: V): Boolean {
        var iterable: Set<Map.Entry<K, V>> = this.entries
        if (iterable is Collection && (iterable as Collection<*>).isEmpty()) return false
        val iterator: Iterator<Map.Entry<K, V>> = iterable.iterator()
        while (iterator.hasNext()) if (iterator.next().value == value) return true
        return false
    }

    /**
     * Linear search that returns the first entry whose key equals the argument by ==, or null when
     * none does. get and containsKey both rely on it, so every lookup costs O(n).
     */
    fun findEntry(key: K): Map.Entry<K, V>? {
        val iterator: Iterator<Map.Entry<K, V>> = this.entries.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                var matchedElement: Map.Entry<K, V>? = null
                return matchedElement
            }
            val next: Map.Entry<K, V> = iterator.next()
            if (next.key == key) {
                var matchedItem: Map.Entry<K, V> = next
                return matchedItem
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (!(other is Map<*, *>)) {
            return false
        } else {
            if (this.size != other.size) {
                return false
            }
            val iterable = other.entries
            if (iterable is Collection<*> && iterable.isEmpty()) {
                return true
            }
            val iterator: Iterator<Map.Entry<*, *>?> = iterable.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry == null) {
                    return false
                }

                val key: Any? = entry.key
                val value: Any? = entry.value
                // get returns null both for a missing key and for a key mapped to null. For
                // example, this {b=1} against other {a=null} has equal sizes and get(a) == null,
                // but containsKey(a) is false, so the check fails.
                val current: V? = this.get(key as K)
                // Equal only if every entry of the other map is present here with the same value
                if (!(value == current && (current != null || this.containsKey(key)))) {
                    return false
                }
            }
            return true
        }
    }

    override operator fun get(key: K): V? {
        val entryOrNull: Map.Entry<K, V>? = this.findEntry(key)
        return if (entryOrNull != null) entryOrNull.value else null
    }

    /**
     * Uses the entry set's hash, so the hash matches an equals that compares entry by entry.
     */
    override fun hashCode(): Int {
        return this.entries.hashCode()
    }

    override fun isEmpty(): Boolean {
        var count: Int = this.size
        return if (count == 0) true else false
    }

    /**
     * Produces text such as {a=1, b=2}, in the entry set's iteration order.
     */
    override fun toString(): String {
        return this.entries.joinToString(", ", "{", "}") { entryToString(it) }
    }

    private fun entryToString(entry: Map.Entry<K, V>): CharSequence {
        return entry.key.toString() + "=" + entry.value
    }

    public constructor(i: Int) : this()
}
