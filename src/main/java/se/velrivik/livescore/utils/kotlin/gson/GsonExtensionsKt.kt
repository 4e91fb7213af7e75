/*
 * Reified Gson helpers that read the target type from the call's type argument.
 */
@file:JvmName("GsonExtensionsKt")

package se.velrivik.livescore.utils.kotlin.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T : Any> Gson.fromJson(jsonString: String): T {
    return fromJson(jsonString, T::class.java)
}

inline fun <reified T : Any> Gson.parseNullable(jsonString: String): T? {
    return fromJson(jsonString, T::class.java)
}

inline fun <reified T : Any> Gson.parseNullableList(json: String): List<T>? {
  // An anonymous TypeToken subclass captures List<T>, so Gson sees the element type.
  val listType = object : TypeToken<List<T>>() {}.type
  return fromJson(json, listType)
}
