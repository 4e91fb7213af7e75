/*
 * Pushes the edit and search screens over the calendar. It adds them to the container on the back
 * stack, hides the resumed fragment and caps that fragment at STARTED. It remembers both
 * fragments. goToPrevScreenIfNeeded later shows and re-resumes the hidden one and removes the
 * pushed one, once the pushed one is no longer resumed.
 */
package se.velrivik.livescore.screens.calendar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

import se.velrivik.livescore.core.NavigationFragmentFactory

import logging.Logger

class CalendarRouterImpl(
    private val fragmentManager: FragmentManager,
    private val navigationFragmentFactory: NavigationFragmentFactory,
    private val containerId: Int,
) : CalendarRouter {

    private val editScreenTag = "calendar_edit_screen"

    private var prevFragment: Fragment? = null
    private var currentFragment: Fragment? = null

    private fun toNewScreen(f: Fragment) {

        // If no fragment is resumed, there is nothing to hide, and the navigation is skipped
        // without notice.
        val prev: Fragment = fragmentManager.fragments.firstOrNull { it.isResumed } ?: return
        Logger.log("currentFragment = ${f::class.java}")
        Logger.log("prevFragment = ${prev::class.java}")

        val transaction: FragmentTransaction = fragmentManager.beginTransaction()

        // Edit and search screens are both added under this same tag.
        transaction.add(containerId, f, editScreenTag)
        transaction.addToBackStack(null)
        transaction.hide(prev)
        transaction.setMaxLifecycle(prev, Lifecycle.State.STARTED)
        transaction.commit()

        currentFragment = f
        prevFragment = prev

    }

    override fun goToPrevScreenIfNeeded() {

        val notResumed: Fragment = currentFragment ?: return

        val prev: Fragment = prevFragment ?: return

        // A pushed screen that is still resumed is still on display, so nothing is undone.
        if (notResumed.isResumed) return

        val transaction: FragmentTransaction = fragmentManager.beginTransaction()

        Logger.log("currentFragment2 = ${notResumed::class.java}")
        Logger.log("prevFragment2 = ${prev::class.java}")

        transaction.show(prev)
        transaction.setMaxLifecycle(prev, Lifecycle.State.RESUMED)
        transaction.remove(notResumed)
        transaction.commit()

        // Clearing both makes later calls do nothing until the next push.
        prevFragment = null
        currentFragment = null

    }

    override fun toEditScreen() = toNewScreen(navigationFragmentFactory.fromCalendarToEdit())


    override fun toSearchScreen() = toNewScreen(navigationFragmentFactory.search())

}
