/*
 * Typed read and write helpers over SharedPreferences. getValue dispatches on the reified type to
 * the native getters, enums are stored by their constant name, and anything else is stored as JSON
 * text. Writers and readers pair by type, so putValue and getValue must agree on T for a given
 * key.
 */
package se.velrivik.livescore.features.extension

import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Lenient decoder shared by both getSerializable overloads.
 */
val jsonIgnoreUnknownKeys = Json { ignoreUnknownKeys = true }

inline fun <reified T : Any> SharedPreferences.getEnum(
	key: String,
	default: T,
): T {
	// The stored string is matched against enum constant names. An unknown name or a missing key
	// falls back to default, and for a non-enum T, enumConstants is null, so default is returned.
	return getString(key, null)?.let { name ->
		T::class.java.enumConstants?.find { (it as? Enum<*>)?.name == name }
	} ?: default
}

inline fun <reified T : Any> SharedPreferences.getEnum(key: String): T? {
	return getString(key, null)?.let { name ->
		T::class.java.enumConstants?.find { (it as? Enum<*>)?.name == name }
	}
}

inline fun <reified T : Any> SharedPreferences.getSerializable(
	key: String,
	default: T,
): T {
	return getString(key, null)?.let {
		// Any decode failure, such as malformed JSON or a type mismatch, yields null, which then
		// becomes default.
		try {
			jsonIgnoreUnknownKeys.decodeFromString<T?>(it)
		} catch (e: Exception) {
			null
		}
	} ?: default
}

inline fun <reified T : Any> SharedPreferences.getSerializable(key: String): T? {
	return getString(key, null)?.let {
		try {
			jsonIgnoreUnknownKeys.decodeFromString<T?>(it)
		} catch (e: Exception) {
			null
		}
	}
}

inline fun <reified T : Any> SharedPreferences.getValue(
	key: String,
	default: T,
): T {
	return when (T::class) {
		// contains is checked first because getBoolean needs its own fallback of false, which
		// would hide a missing key. The same holds for the numeric cases.
		Boolean::class -> if (contains(key)) getBoolean(key, false) as T else default
		// Strings need no contains check, since getString takes the default directly.
		String::class -> getString(key, default as String?) as T
		Int::class -> if (contains(key)) getInt(key, 0) as T else default
		Long::class -> if (contains(key)) getLong(key, 0) as T else default
		Float::class -> if (contains(key)) getFloat(key, 0f) as T else default
		else -> if (T::class.java.isEnum) getEnum(key, default) else getSerializable(key, default)
	}
}

inline fun <reified T : Any> SharedPreferences.getValue(key: String): T? {
	return when (T::class) {
		Boolean::class -> if (contains(key)) getBoolean(key, false) as T else null
		String::class -> getString(key, null) as T?
		Int::class -> if (contains(key)) getInt(key, 0) as T else null
		Long::class -> if (contains(key)) getLong(key, 0) as T else null
		Float::class -> if (contains(key)) getFloat(key, 0f) as T else null
		else -> if (T::class.java.isEnum) getEnum<T>(key) else getSerializable<T>(key)
	}
}

fun SharedPreferences.Editor.putEnum(key: String, value: Enum<*>) {
	putString(key, value.name)
}

fun SharedPreferences.Editor.putSerializable(key: String, value: Any) {
	// Written with plain Json but read with jsonIgnoreUnknownKeys, so stored fields that T no
	// longer declares still decode.
	putString(key, Json.encodeToString(serializer(value.javaClass), value))
}

/**
 * Returns the editor so calls can be chained. Types not matched above, such as Double, go to JSON.
 */
fun SharedPreferences.Editor.putValue(key: String, value: Any): SharedPreferences.Editor {
	when (value) {
		is Boolean -> putBoolean(key, value)
		is String -> putString(key, value)
		is Int -> putInt(key, value)
		is Long -> putLong(key, value)
		is Float -> putFloat(key, value)
		is Enum<*> -> putEnum(key, value)
		else -> putSerializable(key, value)
	}
	return this
}
