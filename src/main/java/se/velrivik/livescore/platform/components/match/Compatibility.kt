/*
 * Extension functions that adapt a MatchContract to the calls the app's interactors and intent
 * factories expect: calendar, follow, unfollow, mute and navigation. The suspend functions bridge
 * Rx sources with await, so any error from those sources is thrown to the coroutine caller.
 * generateCalendarBundle builds the calendar data and tries to attach a deep link. Its result is
 * what addToCalendar expects.
 */
package se.velrivik.livescore.platform.components.match

import android.content.Context
import kotlinx.coroutines.rx2.await
import org.threeten.bp.Clock
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.deeplinking.DeepLinkGenerator
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.MatchNotificationsBundle
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.NotificationScreenIntentData
import se.velrivik.livescore.domain.description
import se.velrivik.livescore.domain.iconUrl
import se.velrivik.livescore.domain.relatedEntities
import se.velrivik.livescore.domain.NotificationEntityMapper.toNotificationEntity
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.notifications.MuteInteractor
import se.velrivik.livescore.utils.uikit.fixturesCompetitionSubText
import se.velrivik.livescore.utils.uikit.models.bigFlagUrl

fun ImplicitIntentFactory.addToCalendar(context: Context, bundle: ExternalCalendarBundle) =
    context.startActivity(addToCalendarIntent(bundle))

/**
 * Records the current UTC time in milliseconds next to the kickoff time. Both boolean arguments
 * are always false here.
 */
suspend fun FollowInteractor.followMatch(contract: MatchContract, referrer: String) =
    followMatch(MatchToFollowBundle(contract.id, Clock.systemUTC().millis(), contract.kickoffAtInMs, false, contract.description, contract.relatedEntities, contract.iconUrl, false), referrer).await()

suspend fun DeepLinkGenerator.generateCalendarBundle(contract: MatchContract, context: Context): ExternalCalendarBundle {
    val bundle = ExternalCalendarBundle(contract.description, contract.kickoffAtInMs, contract.id, contract.tournament.name, contract.fixturesCompetitionSubText(context))
    // Any failure while generating the deep link is swallowed. The bundle is then returned without
    // a deep link, so a calendar entry can still be created.
    return runCatching { generateShowMatch(contract.id).await() }.fold(
        onSuccess = { bundle.copy(deepLink = it) },
        onFailure = { bundle }
    )
}

fun NavigationIntentFactory.openMatch(match: MatchContract, context: Context, referrer: String) =
    context.startActivity(matchInfoIntent(context, referrer, match))

fun NavigationIntentFactory.openNotifications(match: MatchContract, context: Context, referrer: String) {
    // Team ids are listed home first, then away, followed by the tournament id.
    val bundle = MatchNotificationsBundle(match.id, match.description, match.bigFlagUrl, listOf(match.homeTeam.id, match.awayTeam.id), match.tournament.id)
    val entity = bundle.toNotificationEntity()
    context.startActivity(entityNotificationsScreenIntent(context, NotificationScreenIntentData.NotificationEntity(entity), referrer))
}

/**
 * The outcome depends on the mute state kept by the interactor, not on the contract.
 */
suspend fun MuteInteractor.toggleMute(contract: MatchContract, referrer: String) =
    toggleMuteMatch(contract.id, referrer).await()
suspend fun FollowInteractor.unfollowMatch(contract: MatchContract, referrer: String) =
    unfollowMatch(contract.id, referrer).await()
