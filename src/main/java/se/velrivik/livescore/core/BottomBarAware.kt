/*
 * Exposes the bottom bar view and lets callers show or hide it.
 */
package se.velrivik.livescore.core

import android.view.View

interface BottomBarAware {

    val bottomBar: View
    fun showBottomBar()
    fun hideBottomBar()
}
