/*
 * Reads the enable_ab_tests boolean resource, looked up by name in this package.
 */
package se.velrivik.livescore.features.remote

import android.content.Context

fun Context.isAbTestsEnabled() =
    resources.run {
        val identifier = getIdentifier("enable_ab_tests", "bool", packageName)
        getBoolean(identifier)
    }
