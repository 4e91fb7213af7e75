package se.velrivik.livescore.profile

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.composedTextsOnceShown
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.screens.navigation.NavigationActivity
import se.velrivik.livescore.storeRemoteFeaturesOfLastSession

/**
 * The profile tab of the navigation screen (the profile feature on, as the server stand-in's remote
 * features have it), picked in the bottom bar: signed out, it offers sign-up and sign-in; signed in
 * through the accounts API, it shows the user's favourite team and player.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication
    private fun openProfileTab(): NavigationActivity {
        app.storeRemoteFeaturesOfLastSession()
        val screen = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        screen.findViewById<View>(se.velrivik.livescore.R.id.action_profile).performClick()
        return screen
    }

    @Test
    fun signedOutTheProfileTabOffersSignUpAndSignIn() {
        val signUp = app.getString(R.string.J)
        val texts = openProfileTab().composedTextsOnceShown { signUp in it }
        assertTrue(texts.toString(), signUp in texts && app.getString(R.string.I) in texts)
    }

    @Test
    fun signedInTheProfileTabShowsTheFavourites() {
        with(ForzaClient) { app.forzaClient() }.signUpWith("+46700000031", teamId = 101, playerId = 1001)

        val texts = openProfileTab().composedTextsOnceShown { "Harbor City FC" in it && "Cas Eke" in it }
        assertTrue(texts.toString(), "Harbor City FC" in texts && "Cas Eke" in texts)
    }
}
