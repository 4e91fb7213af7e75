/*
 * Same as ProfilePopBackStack: a no-argument callback that pops the held NavController's back
 * stack.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.navigation.NavController

internal class ProfileTeamPopBackStack(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
