/*
 * Reads string sets from SharedPreferences as fresh mutable copies.
 */
@file:JvmName("SharedPreferencesUtil")

package se.velrivik.livescore.utils

import android.content.SharedPreferences

/**
 * A missing key gives an empty set.
 */
fun SharedPreferences.getStrSet(key: String): MutableSet<String> = getStringSet(key, null)?.toMutableSet() ?: mutableSetOf()

/**
 * A missing key with no default gives null.
 */
fun SharedPreferences.getStrSetOrDefault(key: String, defaultValue: Set<String>? = null): MutableSet<String>? = getStringSet(key, defaultValue)?.toMutableSet()
