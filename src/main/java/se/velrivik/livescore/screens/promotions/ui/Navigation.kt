/*
 * Runs the promotions flow as a nested navigation graph with a list screen and a single-offer
 * screen. One promotions state, created above the host, is read by both destinations. Picking an
 * offer navigates with its id in the route. The detail screen looks that id up in the current
 * offers and either shows the offer or reports it missing and returns to the list.
 */
package se.velrivik.livescore.screens.promotions.ui

import android.widget.Toast
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import se.velrivik.livescore.platform.enterHorizontally
import se.velrivik.livescore.screens.promotions.R

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun PromotionsNavHost(onFinish: () -> Unit, navController: NavHostController = rememberAnimatedNavController()) {
    // Created outside the graph so both destinations read the same offers.
    val promotionsState = rememberPromotionsState()
    AnimatedNavHost(navController = navController, startDestination = "promotions", modifier = Modifier.fillMaxSize()) {
        navigation(startDestination = "promotions/all", route = "promotions") {
            composable(
                route = "promotions/all",
                enterTransition = { fadeIn(animationSpec = tween(700)) },
                exitTransition = { ExitTransition.None }
            ) {
                Promotions(
                    promotionsState,
                    onOfferClick = { offerId -> navController.navigate("promotions/offer/$offerId") },
                    onClose = onFinish
                )
            }
            composable(
                route = "promotions/offer/{offerId}",
                arguments = listOf(navArgument("offerId") { type = NavType.LongType }),
                enterTransition = { enterHorizontally() },
                exitTransition = { slideOutHorizontally(animationSpec = spring()) { it } }
            ) { backStackEntry ->
                val offerId = backStackEntry.arguments?.getLong("offerId")
                val offers = promotionsState.value.offers
                // Keyed on the offer list, so the lookup runs again when offers change. A missing
                // or unparsed id yields null.
                val offer = remember(offers) { promotionsState.value.offers.find { offerId != null && it.id == offerId } }
                // Non-inclusive pop returns to the list and keeps it on the back stack.
                val finish: () -> Unit = { navController.popBackStack("promotions/all", false) }
                if (offer == null) {
                    val context = LocalContext.current
                    val message = stringResource(R.string.offer_not_found)
                    // Keyed on Unit, so the toast and pop run once for this entry rather than on
                    // every recomposition.
                    LaunchedEffect(Unit) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                } else {
                    OfferAd(offer, onFinish = finish)
                }
            }
        }
    }
}
