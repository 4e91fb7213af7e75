package se.velrivik.livescore.features.core

/**
 * Declares a feature by its name and default value, the form FeaturesBaseImpl writes: the name is
 * the key, and the default is both the current and the original value until an override replaces
 * the value (see FeaturesDebugImpl).
 */
fun <T : Any> Feature(name: String, defaultValue: T, description: String): Feature<T> =
    Feature(key = name, value = defaultValue, originalValue = defaultValue, description = description)
