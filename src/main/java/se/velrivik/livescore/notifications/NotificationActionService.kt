/*
 * Handles the mute and unmute buttons on match notifications as a started service. Each start
 * command reads the match, event, channel and header extras and stores the mute choice in
 * settings. It then shows a toast and rebuilds the notification on the io scheduler, posting the
 * result on the main thread. Dependencies are resolved lazily through Kodein, and each rebuild
 * subscription is added to compositeDisposable, which onDestroy disposes.
 */
package se.velrivik.livescore.notifications

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.widget.Toast

import androidx.core.app.NotificationCompat

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import logging.Logger

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.erased.instance

import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.notifications.core.NotificationInteractor
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.deeplinking.DeepLinkingIntentFactory
import se.velrivik.livescore.service.NotificationService
import se.velrivik.livescore.settings.SettingsHelper

class NotificationActionService : Service(), KodeinAware {

    override val kodein by closestKodein()

    /**
     * Resolved lazily from the closest Kodein container on first use, so it isn't touched until a
     * start command arrives.
     */
    private val notificationService: NotificationService by instance()
    private val notificationInteractor: NotificationInteractor by instance()
    private val schedulers: SchedulersFactory by instance()
    private val settings: SharedPreferences by instance(tag = "preferences")
    private val deepLinkingIntentFactory: DeepLinkingIntentFactory by instance()
    private val navigationIntentFactory: NavigationIntentFactory by instance()

    /**
     * Collects every notification rebuild subscription so onDestroy can cancel any that are still
     * running when the service goes away.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Started-only service: returning null makes any bind attempt fail.
     */
    override fun onBind(intent: Intent): Nothing? {
        return null
    }

    /**
     * Shows the muted or unmuted string formatted with the header, so the toast names the match
     * the user acted on.
     */
    private fun showMuteMessage(shouldMute: Boolean, header: String) {
        val action = if (shouldMute) {
            application.getString(R.string.match_muted_message, header)
        } else {
            application.getString(R.string.match_unmuted_message, header)
        }
        Toast.makeText(application, action, Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Both branches tag the change with the source string "Notification".
     */
    private fun storeMuteMatch(shouldMute: Boolean, matchId: Long) {
        if (shouldMute) {
            SettingsHelper.muteMatch(applicationContext, matchId, "Notification")
        } else {
            SettingsHelper.unmuteMatch(applicationContext, matchId, "Notification")
        }
    }

    private fun updateNotification(
            shouldMute: Boolean,
            matchId: Long,
            eventId: Int?,
            channelId: String,
            header: String
    ) {

        // A fresh builder chain is made on every call, built on the channel id the original
        // notification came from.
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
        val notificationBuilderImpl = ForzaNotificationBuilderImpl(
                builder = notificationBuilder,
                context = applicationContext,
                notificationService = notificationService,
                settings = settings
        )

        val notificationIntentBuilder = ForzaNotificationIntentBuilderImpl(
                context = applicationContext,
                deepLinkingIntentFactory = deepLinkingIntentFactory,
                navigationIntentFactory = navigationIntentFactory
        )

        val notificationFactory = ForzaNotificationFactory(
                notificationIntentBuilder = notificationIntentBuilder,
                notificationBuilder = notificationBuilderImpl
        )
        // The notification is built off the main thread, and only a non-null result is posted back
        // on the main thread.
        compositeDisposable += Single
                .fromCallable {
                    if (shouldMute) {
                        // The muted body is the muted message formatted with the generic match
                        // string, not with the header.
                        val notificationTitle = application.getString(
                                R.string.match_muted_message,
                                getString(R.string.match)
                        )
                        notificationFactory.muteMatch(
                                matchId = matchId,
                                eventId = eventId,
                                channelId = channelId,
                                header = header,
                                body = notificationTitle
                        )
                    } else {
                        notificationFactory.unmuteMatch(
                                matchId = matchId,
                                eventId = eventId,
                                channelId = channelId,
                                header = header
                        )
                    }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe { it: Notification? ->
                    if (it != null) {
                        // The notification id is the match id cut to Int, so the rebuilt
                        // notification replaces the one for match 5 under id 5; ids beyond the Int
                        // range keep only their low 32 bits.
                        notificationInteractor.notify(matchId.toInt(), it)
                    }
                }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent carries no action or extras, so nothing is stored or shown.
        if (intent == null) {
            return super.onStartCommand(null, 0, startId)
        }

        // A missing match id reads as 0, which the check below treats as no action; a missing
        // event id becomes 0, not null.
        val matchId = intent.getLongExtra("match_id", 0)
        val eventId = intent.getIntExtra("extra_event_id", 0)
        // Both string extras are required: a missing one throws here, before anything is stored.
        val channelId = intent.getStringExtra("extra_channel_id")!!
        val header = intent.getStringExtra("extra_header")!!

        Logger.withTag("").d("onStartCommand: ${intent.action}, matchId: $matchId, channelId $channelId")
        if (matchId != 0L) {
            // Any action other than the MUTE id, including no action, is handled as unmute.
            val shouldMute = intent.action == ForzaNotificationIntentBuilder.ForzaAction.MUTE.id
            // The choice is saved and the toast shown right away; only the notification rebuild is
            // asynchronous.
            storeMuteMatch(shouldMute, matchId)
            showMuteMessage(shouldMute, header)
            updateNotification(shouldMute, matchId, eventId, channelId, header)
        }

        // Returns the default start mode of Service.
        return super.onStartCommand(intent, 0, startId)
    }

    companion object {
    }
}
