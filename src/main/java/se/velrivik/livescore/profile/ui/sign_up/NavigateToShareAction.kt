/*
 * A no-argument callback that sends the given controller to the share route.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.navigation.NavHostController

internal class NavigateToShareAction(private val navController: NavHostController) : () -> Unit {

    override fun invoke() = navController.navigate("share")

}
