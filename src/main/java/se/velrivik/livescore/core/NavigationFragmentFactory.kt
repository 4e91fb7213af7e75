/*
 * Supplies Fragments for navigation: two edit screens reached from calendar or home, and search.
 */
package se.velrivik.livescore.core

import androidx.fragment.app.Fragment

interface NavigationFragmentFactory {
    fun fromCalendarToEdit(): Fragment
    fun fromHomeToEdit(): Fragment
    fun search(): Fragment
}
