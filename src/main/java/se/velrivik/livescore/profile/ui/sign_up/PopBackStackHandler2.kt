package se.velrivik.livescore.profile.ui.sign_up

import androidx.navigation.NavController

/**
 * Closes the player picker by popping its back stack entry.
 */
private class PopBackStackHandler2(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
