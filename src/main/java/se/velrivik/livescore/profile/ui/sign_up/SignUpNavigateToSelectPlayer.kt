/*
 * Wraps navigation to the select player route in a no-argument callback.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.navigation.NavHostController

internal fun SignUpNavigateToSelectPlayer(navController: NavHostController): () -> Unit = {
    navController.navigate("select player")
}
