/*
 * Reads the app's own "enable_ab_tests" boolean resource, looked up by name at run time.
 */
package se.velrivik.livescore.misc

import android.content.Context

fun Context.isAbTestsEnabled() = run {
  val id = resources.getIdentifier("enable_ab_tests", "bool", packageName)
  resources.getBoolean(id)
}
