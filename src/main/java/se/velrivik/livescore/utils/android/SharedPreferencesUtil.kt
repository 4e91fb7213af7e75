/*
 * Reads string sets from SharedPreferences as mutable copies.
 */
@file:JvmName("SharedPreferencesUtil")

package se.velrivik.livescore.utils.android

import android.content.SharedPreferences

/**
 * Copied since getStringSet's returned set must not be modified; a missing key gives an empty set.
 */
fun SharedPreferences.getStrSet(key: String): MutableSet<String> = this.getStringSet(key, null)?.toMutableSet() ?: mutableSetOf()

fun SharedPreferences.getStrSetOrDefault(key: String, defaultValue: MutableSet<String>? = null): MutableSet<String>? {
    return this.getStringSet(key, defaultValue)?.toMutableSet()
}
