/*
 * Helpers for starting activities: an explicit intent built from a reified type, the platform
 * status bar height, and shared-element transition options packed into a Bundle.
 */
package se.velrivik.livescore.utils.android

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.appcompat.app.AppCompatActivity

inline fun <reified T : Activity> Context.createActivityIntent(): Intent =
        Intent(this, T::class.java)

fun AppCompatActivity.getStatusBarHeight():Int{
    // getIdentifier returns 0 when the platform has no such dimen, and the check below turns that
    // into a height of 0.
    val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")

    return (if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else null).orZero()
}

private fun Int?.orZero() = this ?: 0

fun <T : Activity> T.getTransitionOptionsBundle(vararg transitionViews: View): Bundle{
    // Each view is paired with its own transitionName, the name the shared element is matched by.
    val pairs = transitionViews.map { Pair(it, it.transitionName) }.toTypedArray()

    return ActivityOptions
            .makeSceneTransitionAnimation(this, *pairs)
            .toBundle()
}
