/*
 * Runs a given action once, on the first global layout of the TabLayout after registration.
 */
package se.velrivik.livescore.screens.calendar

import android.view.ViewTreeObserver

import com.google.android.material.tabs.TabLayout

class ScrollToTabAfterLayoutListener internal constructor(
        private val layout: TabLayout,
        private val action: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering before the action keeps later layout passes from repeating it.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        action()
    }
}
