package se.velrivik.livescore.activities

import android.content.Intent
import com.google.android.gms.maps.SupportMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.R

/**
 * The stadium map opens with its map pane, and leaves by sliding out to the right on a tablet's
 * wide layout; elsewhere it slides out to the bottom like the other screens.
 */
@RunWith(RobolectricTestRunner::class)
class StadiumMapActivityTest {

    private fun open(): StadiumMapActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, StadiumMapActivity::class.java)
            .putExtra("label", "Friends Arena").putExtra("latitude", "59.3727").putExtra("longitude", "18.0002")
        return Robolectric.buildActivity(StadiumMapActivity::class.java, intent).setup().get()
    }

    @Test
    fun theMapOpensAndSlidesOutToTheRightOnATablet() {
        val phone = open()
        assertTrue(phone.supportFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)
        phone.finish()
        assertEquals(R.anim.abc_slide_out_bottom, shadowOf(phone).pendingTransitionExitAnimationResourceId)

        RuntimeEnvironment.setQualifiers("sw600dp")
        val tablet = open()
        tablet.finish()
        assertEquals(R.anim.slide_out_right, shadowOf(tablet).pendingTransitionExitAnimationResourceId)
    }
}
