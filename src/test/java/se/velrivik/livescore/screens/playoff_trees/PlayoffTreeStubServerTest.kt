package se.velrivik.livescore.screens.playoff_trees

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.composedTextsOnceShown

/**
 * The playoff tree screen, opened with the intent its own helper builds for a cup's tree URL, shows
 * the tree the server stand-in computes from the cup's matches: the semi-finals and the final as
 * round columns under the tournament's name, each match with its teams.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class PlayoffTreeStubServerTest {

    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    @Test
    fun theCupsTreeShowsItsRounds() {
        val intent = PlayoffTreeActivity.intent(
            RuntimeEnvironment.getApplication(), 30L, "Velrivia Cup",
            "https://assets.example/PlayoffTrees/playoff-tree-30.json"
        )
        val activity = Robolectric.buildActivity(PlayoffTreeActivity::class.java, intent).setup().get()

        val texts = activity.composedTextsOnceShown { shown -> "FINAL" in shown && "Harbor City FC" in shown }

        assertTrue(texts.toString(), "Velrivia Cup" in texts && "Harbor City FC" in texts)
        assertEquals(texts.toString(), listOf("SEMI-FINAL", "FINAL"), texts.filter { it == "SEMI-FINAL" || it == "FINAL" })
    }
}
