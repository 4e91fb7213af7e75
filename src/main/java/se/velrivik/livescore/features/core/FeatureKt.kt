package se.velrivik.livescore.features.core

/**
 * Declares a feature by its name and default value, the form FeaturesBaseImpl writes: the name is
 * the key, and the default is both the current and the original value until an override replaces
 * the value (see FeaturesDebugImpl).
 */
fun <T : Any> Feature(name: String, defaultValue: T, description: String): Feature<T> =
    Feature(key = name, value = defaultValue, originalValue = defaultValue, description = description)

/**
 * The feature with [value] as its current value and [defaultValue] as its original one (the form
 * the debug-override readers use: the override goes in value, the base value in defaultValue).
 */
fun <T : Any> Feature<T>.copy(value: T, defaultValue: T): Feature<T> =
    copy(key = key, value = value, originalValue = defaultValue)
