package se.velrivik.livescore.features.toggle

/**
 * Predefined feature, that cannot be modified
 */
class ImmutableFeature<out T : Any?>(
    override val key: String,
    override val description: String,
    override val value: T
) : Feature<T>
