/*
 * Holds a feature toggle whose key, description and value are fixed.
 */
package se.velrivik.livescore.toggle

class ImmutableFeature<out T>(override val key: String, private val description: String, private val value: T) : Feature<T>
