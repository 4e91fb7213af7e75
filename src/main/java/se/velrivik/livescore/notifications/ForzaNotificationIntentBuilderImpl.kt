/*
 * Builds the Intents and PendingIntents behind match and campaign notifications. Match taps go
 * through a push-sourced deep link that the deep-linking factory resolves. Campaign taps open the
 * navigation activity with the campaign URL, and the mute, unmute and edit buttons become
 * NotificationCompat actions. Every PendingIntent goes through createPendingIntent, which keys it
 * by match id, so PendingIntents for one match reuse or replace one another only when their
 * intents are equal.
 */
package se.velrivik.livescore.notifications

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat

import se.velrivik.livescore.activities.StartActivity
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkSource
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkView
import se.velrivik.livescore.deeplinking.deeplink.MatchDeepLink
import se.velrivik.livescore.domain.NotificationScreenIntentData
import se.velrivik.livescore.notifications.core.NotificationType
import se.velrivik.livescore.screens.deeplinking.DeepLinkingIntentFactory
import se.velrivik.livescore.screens.navigation.NavigationActivity
import se.velrivik.livescore.utils.tracking.Value

class ForzaNotificationIntentBuilderImpl(
    private val context: Context,
    private val deepLinkingIntentFactory: DeepLinkingIntentFactory,
    private val navigationIntentFactory: NavigationIntentFactory,
): ForzaNotificationIntentBuilder {

    /**
     * Example: LINE_UP appends the lineup view after the push source, and HIGHLIGHTS appends the
     * media view. Any other type, GOAL included, omits the view parameter.
     */
    private fun buildMultiballMatchDeepLinkUri(type: NotificationType): Uri {
        val view = when (type) {
            NotificationType.LINE_UP -> DeepLinkView.LINEUP
            NotificationType.HIGHLIGHTS -> DeepLinkView.MEDIA
            else -> null
        }
        return Uri.parse(
            "zenromex://show_match/v2" +
                    "?source=${DeepLinkSource.PUSH_NOTIFICATION.remoteName}" +
                    (view?.let { "&view=${it.remoteName}" } ?: "")
        )
    }

    /**
     * Scopes the notification settings screen to this match through MatchId and passes the default
     * tracking value as its name.
     */
    private fun createEditIntent(matchId: Long): Intent {
        return navigationIntentFactory.entityNotificationsScreenIntent(
            context = context,
            subParent = NotificationScreenIntentData.MatchId(matchId),
            name = Value.DEFAULT.value
        )
    }

    /**
     * With a uri, the intent carries it as data and has no action; without one, it only names the
     * class. NEW_TASK plus CLEAR_TASK clears any existing task of that activity before the launch.
     */
    private fun createIntent(uri: Uri?, clazz: Class<out Activity>) : Intent {
        val intent = if (uri != null) Intent(
            null,
            uri,
            context,
            clazz
        ) else Intent(context, clazz)
        intent.putExtra("intent_extra_referral", Value.PUSH_NOTIFICATION.value)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return intent
    }

    /**
     * Targets NotificationActionService: the action string tells mute from unmute, and the extras
     * carry the match, header, channel and event id.
     */
    private fun createMuteIntent(
        matchId: Long,
        eventId: Int?,
        channelId: String?,
        title: String?,
        action: ForzaNotificationIntentBuilder.ForzaAction
    ): Intent {
        val intent = Intent(context, NotificationActionService::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("extra_header", title)
        intent.putExtra("extra_channel_id", channelId)
        intent.putExtra("extra_event_id", eventId)
        intent.action = action.id
        return intent
    }

    override fun createCampaignIntent(url: String?): Intent {
        // The URL extra is set even when null, and NEW_TASK with CLEAR_TASK starts the navigation
        // activity in a fresh task.
        val intent = NavigationActivity.intent(context, false)
        intent.putExtra("intent_extra_referral", Value.PUSH_NOTIFICATION.value)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("AdActivity.URL", url)
        intent.putExtra("intent_extra_referral", Value.PUSH_NOTIFICATION.value)
        return intent
    }

    override fun createEditAction(matchId: Long): NotificationCompat.Action {
        // Uses the interface defaults, so this is an activity PendingIntent with
        // FLAG_UPDATE_CURRENT under the match's request code.
        val editIntent = createPendingIntent(matchId, createEditIntent(matchId))
        return NotificationCompat.Action(
            R.drawable.ic_settings,
            context.getString(R.string.edit),
            editIntent
        )
    }

    override fun createMatchIntent(
        matchId: Long,
        eventId: Int?,
        url: String?,
        type: NotificationType
    ): Intent {
        val matchDeepLinkUri = buildMultiballMatchDeepLinkUri(type = type)
        // When the factory resolves no intent for the deep link, a tap falls back to opening
        // StartActivity without match data.
        val targetIntent = deepLinkingIntentFactory.getIntent(
            deepLink = MatchDeepLink(
                matchId = matchId,
                uri = matchDeepLinkUri,
                eventId = eventId,
                notificationType = type.name
            )
        ) ?: Intent(context, StartActivity::class.java)
        // An empty URL is treated like a missing one and adds no extra.
        if (!url.isNullOrEmpty()) {
            targetIntent.putExtra("AdActivity.URL", url)
        }
        return targetIntent
    }

    override fun createMuteAction(
        matchId: Long,
        eventId: Int?,
        channelId: String,
        header: String
    ): NotificationCompat.Action {
        // Uses a service PendingIntent because the target is a service. FLAG_UPDATE_CURRENT keeps
        // an existing one for this match and refreshes its extras.
        val mutePendingIntent = createPendingIntent(
            matchId,
            createMuteIntent(matchId, eventId, channelId, header, ForzaNotificationIntentBuilder.ForzaAction.MUTE),
            createNew = true,
            isActivity = false
        )
        return NotificationCompat.Action(
            R.drawable.ic_notification_off,
            context.getString(R.string.mute_match),
            mutePendingIntent
        )
    }

    override fun createPendingIntent(
        matchId: Long,
        targetIntent: Intent,
        createNew: Boolean,
        isActivity: Boolean
    ): PendingIntent {
        // createNew picks FLAG_UPDATE_CURRENT, which keeps the existing PendingIntent and
        // refreshes its extras, or FLAG_CANCEL_CURRENT, which drops the old one first.
        // FLAG_IMMUTABLE is always added, as Android 12 and later require the mutability to be
        // stated.
        val flags =
            (if (createNew) PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_CANCEL_CURRENT) or PendingIntent.FLAG_IMMUTABLE
        return if (isActivity) {
            // The request code is matchId narrowed with toInt(), so ids beyond Int range keep only
            // their low 32 bits, e.g. 4294967297 becomes 1.
            PendingIntent.getActivity(
                context,
                matchId.toInt(),
                targetIntent,
                flags
            )
        } else {
            PendingIntent.getService(
                context,
                matchId.toInt(),
                targetIntent,
                flags
            )
        }
    }

    override fun createUnMuteAction(
        matchId: Long,
        eventId: Int?,
        channelId: String,
        header: String
    ): NotificationCompat.Action {
        // Follows the same request-code rules as the mute action; the different action string
        // keeps the mute and unmute PendingIntents for one match apart.
        val unmutePendingIntent = createPendingIntent(
            matchId,
            createMuteIntent(matchId, eventId, channelId, header, ForzaNotificationIntentBuilder.ForzaAction.UNMUTE),
            createNew = true,
            isActivity = false
        )
        return NotificationCompat.Action(
            R.drawable.ic_notification_on,
            context.getString(R.string.unmute_match),
            unmutePendingIntent
        )
    }
}
