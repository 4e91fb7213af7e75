/*
 * A CacheResult that carries a key alongside its overridden value.
 */
package unnamed

data class Expired(
    val key: Any,
    override val value: Any,
) : CacheResult
