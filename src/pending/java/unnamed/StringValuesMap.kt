/*
 * Stores names and their value lists in parallel arrays, with a chained hash index built once in
 * the constructor. A lookup hashes the name, masks the hash to pick a bucket, then follows next
 * links and compares names, ignoring case when caseInsensitiveName is set. In case-insensitive
 * mode, names that differ only in case are merged into one entry before indexing. Iteration, names
 * and entries follow the array index order set during construction.
 */
package unnamed

import io.ktor.util.StringValues

/**
 * A [StringValues] implementation that indexes its names in hash buckets.
 * Names are matched case-insensitively when [caseInsensitiveName] is set.
 */
internal class StringValuesMap(map: Map<String, List<String>>, override val caseInsensitiveName: Boolean) : StringValues {
    /**
     * Number of stored entries; in case-insensitive mode it counts names after case merging.
     */
    private val size: Int

    /**
     * keys[i] and values[i] describe the same entry, and i is also the index used in buckets and
     * next.
     */
    private val keys: Array<String>
    private val values: Array<List<String>>

    // Index of the first entry in each bucket, or -1 for an empty bucket.
    private val buckets: IntArray
    // Index of the next entry in the same bucket, or -1 at the end of the chain.
    private val next: IntArray

    init {
        if (map.isEmpty()) {
            size = 0

            keys = emptyArray()
            values = emptyArray()

            buckets = IntArray(0)
            next = IntArray(0)
        } else if (!caseInsensitiveName) {
            val size = map.size
            this.size = size

            keys = Array(size) { "" }
            values = Array(size) { emptyList() }

            val bucketsDepth = nextPowerOfTwo(size)

            buckets = IntArray(bucketsDepth) { -1 }
            next = IntArray(size) { -1 }

            var index = 0

            for ((name, value) in map) {
                keys[index] = name

                // Each value list is copied element by element, so the stored list is a separate
                // ArrayList from the one in the input map.
                val l = ArrayList<String>(value.size)
                for (i in value.indices) {
                    l.add(value[i])
                }
                values[index] = l

                // The new entry becomes the head of its bucket and links to the previous head.
                // With 4 buckets, a hash of 13 gives 13 and 3 = 1, so the entry goes into bucket
                // 1.
                val position = name.caseAwareHash() and (bucketsDepth - 1)
                next[index] = buckets[position]
                buckets[position] = index

                index++
            }
        } else {
            // Merge the values of names that differ only in case.
            val target = newCaseInsensitiveMap<List<String>>()

            for ((name, values) in map.entries) {
                val old = target[name]

                if (old != null) {
                    // A later spelling's values are appended after those already merged under the
                    // same case-insensitive name.
                    target.put(name, old + values)
                } else {
                    target.put(name, values)
                }
            }

            val size = target.size
            this.size = size

            keys = Array(size) { "" }
            values = Array(size) { emptyList() }

            val bucketsDepth = nextPowerOfTwo(size)

            buckets = IntArray(bucketsDepth) { -1 }
            next = IntArray(size) { -1 }

            var index = 0

            for ((name, value) in target.entries) {
                keys[index] = name

                val l = ArrayList<String>(value.size)
                for (i in value.indices) {
                    l.add(value[i])
                }
                values[index] = l

                val position = name.caseAwareHash() and (bucketsDepth - 1)
                next[index] = buckets[position]
                buckets[position] = index

                index++
            }
        }
    }

    /**
     * The result is null both for a missing name and for a name whose value list is empty.
     */
    override operator fun get(name: String): String? = getAll(name)?.firstOrNull()

    override fun getAll(name: String): List<String>? = lookup(name)

    private fun String.caseAwareHash(): Int {
        if (caseInsensitiveName) {
            var result = 0

            for (i in indices) {
                // Lowercasing each char gives names that differ only in case the same hash, so
                // they land in the same bucket for the case-insensitive comparison in lookup.
                result = result * 0x1f + this[i].lowercaseChar().code
            }

            return result
        }

        return hashCode()
    }

    private fun lookup(name: String): List<String>? {
        // An empty map has zero buckets, so masking and indexing would fail; this guard returns
        // early.
        if (size == 0) return null

        val hash = name.caseAwareHash()
        // The infix and binds looser than minus, so this masks with buckets.size - 1. That mask
        // picks a valid bucket only when the bucket count is a power of two.
        var index = buckets[hash and buckets.size - 1]

        while (index >= 0) {
            // The comparison ignores case exactly when the hash did, so it agrees with
            // caseAwareHash.
            if (keys[index].equals(name, caseInsensitiveName)) return values[index]
            index = next[index]
        }

        return null
    }

    /**
     * A name stored with an empty value list still counts as present.
     */
    override operator fun contains(name: String): Boolean = lookup(name) != null

    /**
     * A new set is built on every call, in array index order.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> {
        if (size == 0) return emptySet()

        val set = LinkedHashSet<Map.Entry<String, List<String>>>()

        for (index in 0 until size) {
            set.add(EntryPair(keys[index], values[index]))
        }

        return set
    }

    override fun names(): Set<String> {
        if (size == 0) return emptySet()

        val result = LinkedHashSet<String>()

        for (index in 0 until size) {
            result.add(keys[index])
        }

        return result
    }

    override fun isEmpty(): Boolean = size == 0

    override fun forEach(body: (String, List<String>) -> Unit) {
        repeat(size) {
            body(keys[it], values[it])
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is StringValues &&
                caseInsensitiveName == other.caseInsensitiveName &&
                entries() == other.entries())
    }

    /**
     * The flag's hash is weighted by 961 (31 * 31) so that two maps with equal entries but
     * different case modes usually hash differently.
     */
    override fun hashCode(): Int = 31 * 31 * caseInsensitiveName.hashCode() + entries().hashCode()

    /**
     * case=true here means names are matched case-sensitively.
     */
    override fun toString(): String = "StringValues(case=${!caseInsensitiveName}) ${entries()}"
}
