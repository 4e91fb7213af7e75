/*
 * Wraps the held NavHostController's popBackStack as a zero-argument callback and discards its
 * Boolean result.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class ProfileNavigateBack(private val navController: NavHostController) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
