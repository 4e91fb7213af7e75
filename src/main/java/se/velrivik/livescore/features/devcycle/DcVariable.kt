/*
 * Sealed base that lets serialization choose a subclass by that subclass's serial name.
 */
package se.velrivik.livescore.features.devcycle

import kotlinx.serialization.Serializable

@Serializable
sealed class DcVariable {
    abstract val id: String
    abstract val key: String
    abstract val value: Any?
}
