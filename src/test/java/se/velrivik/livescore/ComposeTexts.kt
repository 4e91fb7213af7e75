package se.velrivik.livescore

import android.app.Activity
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.features.UserInfo
import se.velrivik.livescore.features.devcycle.DevCycleService
import se.velrivik.livescore.features.extension.putAllFeatures

/** This view and the views under it, depth first. */
fun View.withChildren(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).withChildren() } else emptyList()

private fun SemanticsNode.withChildren(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withChildren() }

/** The (merged) semantics nodes of the Compose screens in this activity's window. */
fun Activity.composeNodes(): List<SemanticsNode> = window.decorView.withChildren().filterIsInstance<RootForTest>()
    .flatMap { it.semanticsOwner.rootSemanticsNode.withChildren() }

private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

/** Lets the main looper's clock run (Compose draws its frames on the Choreographer's time). */
fun idleFrames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/** The Compose screen's texts once they hold what is expected (its data comes on an io thread), or after 10 s. */
fun Activity.composeTextsOnceShown(expected: (List<String>) -> Boolean): List<String> {
    var seen = emptyList<String>()
    repeat(100) {
        idleFrames()
        seen = composeNodes().flatMap { it.texts() }
        if (expected(seen)) return seen
        Thread.sleep(100)
    }
    return seen
}

/** Taps the Compose element that holds this text, as a tap on it does. */
fun Activity.clickComposeText(text: String) {
    composeNodes().first { text in it.texts() && it.config.contains(SemanticsActions.OnClick) }
        .config[SemanticsActions.OnClick].action!!.invoke()
    idleFrames()
}

/**
 * The remote features a session before this one stored, as the start-up task
 * InitRemoteFeaturesAndExperimentsTask fetches them for the next session (DevCycle, here the server
 * stand-in) and stores them (the "remote_features" settings, which RemoteFeatures reads).
 */
fun ForzaApplication.storeRemoteFeaturesOfLastSession() = with(kodein.direct) {
    val devCycle = instance<DevCycleService>()
    val user = instance<UserInfo>()
    val (features, _) = runBlocking {
        devCycle.configureRequestBody(user.id, user.signupZonedDateTime, null)
        devCycle.getFeaturesAndExperiments()
    }
    instance<SharedPreferences>(tag = "remote_features").putAllFeatures(features, true)
}
