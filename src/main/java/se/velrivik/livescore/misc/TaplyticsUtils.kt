/*
 * Context extensions that read two boolean resources, looked up by name in the app's own package
 * at runtime.
 */
@file:JvmName("TaplyticsUtils")

package se.velrivik.livescore.misc

import android.content.Context

fun Context.isAbTestsEnabled(): Boolean {
    // getIdentifier returns 0 when no such bool exists, and getBoolean(0) then throws
    // Resources.NotFoundException.
    val boolResId = resources.getIdentifier("enable_ab_tests", "bool", packageName)
    return resources.getBoolean(boolResId)
}

fun Context.isCustomLocaleEnabled(): Boolean {
    val boolResId = resources.getIdentifier("enable_custom_locale", "bool", packageName)
    return resources.getBoolean(boolResId)
}
