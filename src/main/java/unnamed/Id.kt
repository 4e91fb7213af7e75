/*
 * Serializable inline wrapper carrying a single String value as an id.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class Id(
    val value: String,
)
