/*
 * Opens the popup version of the match details on a tablet-sized configuration, using the same
 * match link intent as the full screen but redirected with setClass. It then waits for a team name
 * to show.
 */
package se.velrivik.livescore.activities

import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.deeplinking.deeplink.MatchDeepLink
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.textsOnceShown

/** The match details as a tablet popup, opened with a match link: it shows the match of the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp")
class MatchInfoPopupActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun thePopupShowsTheMatch() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.kodein.direct.instance<MigrationSettings>().setMultiballMigrationNotNeeded()
        val intent = MatchInfoActivity.deepLinkIntent(app, MatchDeepLink(5001, Uri.parse("zenromex://show_match/v2?id=5001")), "test")
            .setClass(app, MatchInfoPopupActivity::class.java)
        val popup = Robolectric.buildActivity(MatchInfoPopupActivity::class.java, intent).setup().get()
        // textsOnceShown returns the last texts seen even when the wait runs out, so the outer any
        // repeats the check, and matching by substring also accepts a fixture line that contains
        // the name.
        assertTrue(popup.textsOnceShown { texts -> texts.any { "Northwold United" in it } }.any { "Northwold United" in it })
    }
}
