/*
 * Back callback for the share stats screen that pops one entry off the back stack.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.navigation.NavHostController

internal class ShareStatsOnBack(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }

}
