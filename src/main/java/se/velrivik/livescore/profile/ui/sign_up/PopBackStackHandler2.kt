/*
 * Returns to the previous screen by popping the navigation back stack once per call.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.navigation.NavController

internal class PopBackStackHandler2(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
