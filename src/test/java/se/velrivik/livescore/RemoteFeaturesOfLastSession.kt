package se.velrivik.livescore

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.generic.instance
import se.velrivik.livescore.features.UserInfo
import se.velrivik.livescore.features.devcycle.DevCycleService
import se.velrivik.livescore.features.extension.putAllFeatures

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

/** This view and the views under it, depth first. */
fun View.withChildren(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).withChildren() } else emptyList()
