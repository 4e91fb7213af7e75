/*
 * A value-style factory of cache components: two specs are equal when capacity, ttl and policy all
 * match, and create builds a CacheSpecComponent from those same three fields.
 */
package unnamed

class CacheSpec(
    val capacity: Int = 300,
    val ttl: Int = 0,
    val policy: CachePolicy = CachePolicies.standard,
) : ComponentFactory {

    override fun equals(other: Any?): Boolean {
        if (other is CacheSpec) {
            val other2 = other
            return if (other2.capacity == this.capacity && other2.ttl == this.ttl && other2.policy == this.policy) true else false
        }
        return false
    }

    override fun hashCode(): Int {
        // It uses the same three fields as equals; with capacity 300 and ttl 0 it gives (9300 +
        // policy hash) * 31 + 0.
        return (this.capacity * 31 + this.policy.hashCode()) * 31 + this.ttl
    }

    override fun create(onSuccess: CallbackPair): CacheComponent {
        val ttl = this.ttl
        val policy = this.policy
        val capacity = this.capacity
        return CacheSpecComponent(capacity, ttl, policy)
    }
}
