/*
 * Builds EditRouterImpl by hand in a Robolectric FragmentActivity, with the navigation intent
 * factory taken from the app's Kodein container. It then checks each extra of the intent that
 * show() starts for a chosen player.
 */
package se.velrivik.livescore.screens.edit_screen

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.screens.entity.EntityActivity
import se.velrivik.livescore.screens.entity.EntityType
import se.velrivik.livescore.utils.tracking.Value

/**
 * The edit screen's router (as di/EditScreenModule binds "edit-router-default", with the app's
 * navigation intents) opens a chosen player on the entity page, with the extras EntityActivity reads.
 */
@RunWith(RobolectricTestRunner::class)
class EditRouterNavigationTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh activity and
     * router.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val router = EditRouterImpl(
        context = activity,
        navigationIntentFactory = (activity.application as ForzaApplication).kodein.direct.instance(),
        referral = Value.SEARCH.value,
        fragmentManager = activity.supportFragmentManager
    )

    @Test
    fun chosenPlayerOpensThePlayerPage() {
        router.show(NavigateTo.Player(42L, "Zlatan"))

        // The intent is read from the activity's shadow, which records started activities instead
        // of launching them.
        val started = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(EntityActivity::class.java.name, started.component?.className)
        assertEquals(EntityType.PLAYER, started.getSerializableExtra("ENTITY_TYPE"))
        // -1 is what getLongExtra returns when the extra is absent, so a missing id fails against
        // 42.
        assertEquals(42L, started.getLongExtra("PLAYER_ID", -1))
        assertEquals("Zlatan", started.getStringExtra("PLAYER_NAME"))
        assertEquals(Value.SEARCH.value, started.getStringExtra("intent_extra_referral"))
    }
}
