/*
 * Reads the platform's status bar height in pixels for an activity, returning 0 when that
 * dimension resource cannot be found.
 */
@file:JvmName("ActivityKt")

package se.velrivik.livescore.utils

import android.support.v7.app.AppCompatActivity

fun AppCompatActivity.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val height: Int? = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else null
    return height.orZero()
}

private fun Int?.orZero(): Int = this ?: 0
