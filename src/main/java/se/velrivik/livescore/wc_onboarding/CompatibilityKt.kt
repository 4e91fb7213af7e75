/*
 * Wraps the onboarding screens for hosts outside the Compose theme setup, and registers onboarding
 * dependencies with Kodein. Each wrapper nests ProvideContext, User and ForzaTheme around its
 * screen. Only the onboarding wrapper adds Decor, and the welcome wrapper passes false as
 * ForzaTheme's second argument. The module builds WcOnboardingCompat from the injected Context,
 * the SharedPreferences tagged "preferences" and the followed-team DAO.
 */
package se.velrivik.livescore.wc_onboarding

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.platform.Decor
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.rememberThemeState
import se.velrivik.livescore.platform.components.User

@Composable
internal fun WcOnboardingCompat(
    onFinish: () -> Unit,
) {
    ProvideContext {
        User {
            Decor {
                ForzaTheme(state = rememberThemeState()) {
                    WcOnboarding(
                        onFinish = onFinish,
                    )
                }
            }
        }
    }
}

@Composable
internal fun WelcomeCompat(
    onClick: () -> Unit,
) {
    ProvideContext {
        User {
            ForzaTheme(state = rememberThemeState(), false) {
                Welcome(onClick = onClick)
            }
        }
    }
}

fun Application.wcOnboardingModule() = Kodein.Module("wcOnboardingModule") {
    // With singleton, Kodein creates the instance on first request and returns the same one
    // afterwards.
    bind<WcOnboardingCompat>() with singleton {
        WcOnboardingCompat(
            context = instance<Context>(),
            preferences = instance<SharedPreferences>(tag = "preferences"),
            followedTeamsDao = instance<FollowedTeamDao>(),
        )
    }
}
