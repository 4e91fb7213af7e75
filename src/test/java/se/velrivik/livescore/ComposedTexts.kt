@file:OptIn(ExperimentalComposeUiApi::class)

package se.velrivik.livescore

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The texts of this semantics node and the nodes under it, depth first. */
fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

/** The Compose roots in this view and the views under it. */
fun View.composeRoots(): List<RootForTest> = when {
    this is RootForTest -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
    else -> emptyList()
}

/**
 * Moves the main looper's clock on 50 ms, so that frames and delays (an endless progress animation among
 * them) run a bounded number of times, then measures and lays out the screen's compose roots, as Compose's
 * own test rule does: a list whose items arrive after its first layout is laid out again only then here.
 */
fun Activity.idleAndLayOut() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    window.decorView.composeRoots().forEach { it.measureAndLayoutForTest() }
}

/** The screen's composed texts once they hold what is expected, or after about 10 s. */
fun Activity.composedTextsOnceShown(expected: (List<String>) -> Boolean): List<String> {
    var seen = emptyList<String>()
    repeat(100) {
        idleAndLayOut()
        seen = window.decorView.composeRoots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.texts() }
        if (expected(seen)) return seen
        Thread.sleep(50)
    }
    return seen
}
