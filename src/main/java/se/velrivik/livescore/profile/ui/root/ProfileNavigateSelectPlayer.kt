/*
 * Callback that navigates the held controller to the "select player" route, which must be
 * registered in its graph.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class ProfileNavigateSelectPlayer(private val navController: NavHostController) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        navController.navigate("select player")
    }
}
