/*
 * Shows the given fragment in the activity's main container, replacing the current one under the
 * tag, with no back stack entry.
 */
package se.velrivik.livescore.screens.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import se.velrivik.livescore.R

private inline fun AppCompatActivity.switchScreen(fragment: Fragment, tag: String) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(R.id.main_fragment_container, fragment, tag)
    transaction.commit()
}
