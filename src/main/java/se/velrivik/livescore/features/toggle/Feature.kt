package se.velrivik.livescore.features.toggle

/**
 * Feature definition
 * @param T feature variant type
 */
interface Feature<out T> {
    /**
     * Used as the registry key; a duplicate key replaces the earlier feature.
     */
    val key: String
    val description: String
    /**
     * @return original/default value
     */
    val originalValue: T get() = value
    /**
     * @return current feature variant value
     */
    val value: T
    /**
     * @return syntax sugar for obtaining current feature variant value
     */
    operator fun invoke(): T = value
}
