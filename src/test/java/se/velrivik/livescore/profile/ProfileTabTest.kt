package se.velrivik.livescore.profile

import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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
    private lateinit var screen: ActivityController<NavigationActivity>

    private fun openProfileTab(): NavigationActivity {
        app.storeRemoteFeaturesOfLastSession()
        screen = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        screen.get().findViewById<View>(se.velrivik.livescore.R.id.action_profile).performClick()
        return screen.get()
    }

    /**
     * Compose draws its frames through the main thread's Choreographer, which the host keeps for the
     * next test while it drops the messages left: a frame the profile's animations had asked for
     * would never come, and no later composition would run. The screen is closed and its last frame
     * run, so that none is left.
     */
    @After
    fun closeTheScreen() {
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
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
