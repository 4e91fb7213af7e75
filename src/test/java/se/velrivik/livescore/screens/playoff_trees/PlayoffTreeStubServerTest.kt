package se.velrivik.livescore.screens.playoff_trees

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.velrivik.livescore.StubServer

/**
 * The playoff tree screen, opened with the intent its own helper builds for a cup's tree URL, shows
 * the tree the server stand-in computes from the cup's matches: the semi-finals and the final as
 * round columns under the tournament's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class PlayoffTreeStubServerTest {

    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun View.composeRoots(): List<RootForTest> = when {
        this is RootForTest -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
        else -> emptyList()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun Activity.composedTextsOnceShown(expected: (List<String>) -> Boolean): List<String> {
        var seen = emptyList<String>()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val roots = window.decorView.composeRoots()
            // as Compose's own test rule does: the Crossfade's new content is laid out only then here
            roots.forEach { it.measureAndLayoutForTest() }
            seen = roots.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.texts() }
            if (expected(seen)) return seen
            Thread.sleep(50)
        }
        return seen
    }

    @Test
    fun theCupsTreeShowsItsRounds() {
        val intent = PlayoffTreeActivity.intent(
            RuntimeEnvironment.getApplication(), 30L, "Velrivia Cup",
            "https://assets.example/PlayoffTrees/playoff-tree-30.json"
        )
        val activity = Robolectric.buildActivity(PlayoffTreeActivity::class.java, intent).setup().get()

        val texts = activity.composedTextsOnceShown { shown -> "FINAL" in shown }

        assertTrue(texts.toString(), "Velrivia Cup" in texts)
        assertEquals(texts.toString(), listOf("SEMI-FINAL", "FINAL"), texts.filter { it == "SEMI-FINAL" || it == "FINAL" })
    }
}
