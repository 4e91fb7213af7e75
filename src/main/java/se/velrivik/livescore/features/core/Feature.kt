/*
 * Holds a keyed value; originalValue defaults to value unless passed separately.
 */
package se.velrivik.livescore.features.core

data class Feature<T : Any>(
    val key: String,
    val value: T,
    val originalValue: T = value,
    val description: String = "",
)
