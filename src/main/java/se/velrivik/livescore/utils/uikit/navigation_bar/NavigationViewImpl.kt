/*
 * Implements the memberless NavigationView interface with a class built from an Android View.
 */
package se.velrivik.livescore.utils.uikit.navigation_bar

import android.view.View

class NavigationViewImpl(view: View): NavigationView {

}
