/*
 * Builds fragments for navigation targets, creating a new instance on every call. Both edit routes
 * return an EditFragment that differs only in the screen config passed to newInstance, and search
 * returns a plain SearchFragment.
 */
package se.velrivik.livescore

import androidx.fragment.app.Fragment
import se.velrivik.livescore.core.NavigationFragmentFactory
import se.velrivik.livescore.screens.edit_screen.EditFragment
import se.velrivik.livescore.screens.edit_screen.EditScreenConfig
import se.velrivik.livescore.search.SearchFragment

class NavigationFragmentFactoryImpl : NavigationFragmentFactory {

    override fun fromCalendarToEdit(): Fragment {
        return EditFragment.newInstance(EditScreenConfig.FollowedEditScreenConfig)
    }

    override fun fromHomeToEdit(): Fragment {
        return EditFragment.newInstance(EditScreenConfig.HomeEditScreenConfig)
    }

    override fun search(): SearchFragment {
        return SearchFragment()
    }

}
