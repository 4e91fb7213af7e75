/*
 * Wraps a NotificationCompat.Builder to turn match event data into a system notification, with
 * chained setters that each return this builder. setMatchData stores the new event through
 * NotificationService and, when more than one distinct event exists for the match, fills a lazily
 * created inbox style with one line per event. setLastMatchData rebuilds the same lines from
 * stored events and then calls setNotificationData. setNotificationData sets the icon, texts,
 * title, ticker and photo, plus sound, vibration and light defaults below API 26. build() applies
 * public visibility and high priority and uses the inbox style only if some method created it, so
 * it must be called last.
 */
package se.velrivik.livescore.notifications

import android.app.Notification
import android.app.Notification.DEFAULT_SOUND
import android.app.Notification.DEFAULT_VIBRATE
import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat

import com.squareup.picasso.Picasso

import java.io.IOException

import se.velrivik.livescore.R
import se.velrivik.livescore.bitmaps.BitmapModifier
import se.velrivik.livescore.bitmaps.PlayerPhoto
import se.velrivik.livescore.model.MatchNotification
import se.velrivik.livescore.notifications.core.DuplicateNotificationException
import se.velrivik.livescore.notifications.core.NotificationType
import se.velrivik.livescore.service.NotificationService
import se.velrivik.livescore.settings.SettingsHelper

import logging.Logger

class ForzaNotificationBuilderImpl(
    private val builder: NotificationCompat.Builder,
    private val context: Context,
    private val notificationService: NotificationService,
    private val settings: SharedPreferences
): ForzaNotificationBuilder {

    /**
     * Kept as a separate delegate so build() can ask isInitialized(). Constructing InboxStyle with
     * the builder attaches the style to it, which should only happen once a line is added.
     */
    private val inboxStyleBuilderDelegate = lazy { NotificationCompat.InboxStyle(builder) }
    private val inboxStyleBuilder by inboxStyleBuilderDelegate

    // the title span is skipped on angler devices that are not from Huawei
    private var skipTitleSpan: Boolean = false

    init {
        // The == true comparison makes a null Build field count as no match instead of throwing.
        val isHuawei = Build.MANUFACTURER?.contains(HUAWEI, true) == true
        val isAnglerNexus = Build.DEVICE?.contains(ANGLER_NEXUS, true) == true

        skipTitleSpan = !isHuawei && isAnglerNexus
    }

    /**
     * Only setMatchData reads this. It is set through throwExceptionIfDuplicate before that call,
     * so that a repeated event throws instead of being stored again.
     */
    private var throwOnDuplicate = false

    private fun addLedBehaviour() {
        // ON and OFF are the light's on and off durations in milliseconds, so the LED blinks one
        // second on and four seconds off in the app's primary color.
        builder.setLights(context.getColor(R.color.Primary), ON, OFF)
    }

    private fun addSoundBehaviour(sound: String?) {
        val soundUri = buildSoundUri(sound)

        // A custom sound is set only when buildSoundUri resolved a raw resource. In that case
        // buildDefaults leaves out DEFAULT_SOUND, so the two never both apply.
        if (soundUri != null) builder.setSound(soundUri)

        builder.setDefaults(buildDefaults(soundUri))
    }

    private fun buildContentText(
        body: String, bodyKey: String?, bodyArgs: Array<String>?, adText: String?,
        couponsText: List<String>?
    ): CharSequence {
        // When bodyKey resolves, its string resource replaces the raw body. HTML is parsed and
        // then flattened to plain text, so styling is lost, and the ad and coupon texts are
        // appended one per line. extraBody is not part of this text, only of the ticker.
        var currentText = fromHtml(getStringFromNotificationKeyAndArguments(bodyKey, bodyArgs, body)).toString()

        if (!adText.isNullOrEmpty()) {
            currentText += "\n${fromHtml(adText)}"
        }

        if (couponsText != null) {
            for (element in couponsText) {
                currentText += "\n${fromHtml(element)}"
            }
        }

        return currentText
    }

    private fun buildDefaults(soundUri: Uri?): Int {
        var defaults = 0

        // Example: with sound and vibration enabled and no custom sound, the result is
        // DEFAULT_SOUND or DEFAULT_VIBRATE. With a custom sound, only DEFAULT_VIBRATE remains.
        // With both settings off, the result is 0.
        defaults = defaults or if (soundUri == null && SettingsHelper.isSoundEnabled(settings)) {
            DEFAULT_SOUND
        } else {
            0
        }

        defaults = defaults or if (SettingsHelper.isVibrationsEnabled(settings)) {
            DEFAULT_VIBRATE
        } else {
            0
        }

        return defaults
    }

    private fun buildSoundUri(sound: String?): Uri? {
        // The name must match a raw resource in this package (getIdentifier returns 0 otherwise)
        // and sound must be enabled in settings. Otherwise null lets the defaults choose the
        // sound.
        return if (sound != null && SettingsHelper.isSoundEnabled(settings) &&
            context.resources.getIdentifier(sound, "raw", context.packageName) != 0) {
            Uri.parse("android.resource://${context.packageName}/raw/$sound")
        } else {
            null
        }
    }

    private fun buildTicker(title: String, body: String?, extraBody: String?, adText: String?): String {
        // A null body becomes an empty line through fromHtml, while an empty extraBody or adText
        // adds no line.
        var currentText = "${fromHtml(title)}\n${fromHtml(body)}"

        if (!extraBody.isNullOrEmpty()) {
            currentText += "\n${fromHtml(extraBody)}"
        }

        if (!adText.isNullOrEmpty()) {
            currentText += "\n${fromHtml(adText)}"
        }

        return currentText
    }

    private fun fromHtml(value: String?): CharSequence {
        return if (value != null) {
            // Compact mode puts fewer blank lines between HTML blocks. Null maps to an empty
            // string so callers can concatenate without checks.
            HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            ""
        }
    }

    private fun getStringFromNotificationKeyAndArguments(
        key: String?,
        arguments: Array<String>?,
        fallback: String
    ): String {
        var text = fallback

        // Example: a key naming a string with a %1$s placeholder plus one argument gives the
        // formatted text. A key with no matching resource gets id 0 and yields the fallback. A
        // null or empty key skips the lookup.
        if (!key.isNullOrEmpty()) {
            val id = context.resources.getIdentifier(key, "string", context.packageName)

            text = if (id > 0 && arguments != null) {
                context.getString(id, *arguments)
            } else {
                if (id > 0) {
                    context.getString(id)
                } else fallback
            }
        }

        return text
    }

    private fun setBigImage(bigImageUrl: String) {
        try {
            // Picasso's get() loads synchronously and blocks the calling thread. An IOException is
            // ignored silently and other failures are only logged, so the notification is still
            // built without the large icon.
            val bigImageBitmap = Picasso.get().load(bigImageUrl).get()

            if (bigImageBitmap != null) {
                builder.setLargeIcon(bigImageBitmap)
            }
        } catch (exception: IOException) {
        } catch (exception: Exception) {
            Logger.d(exception)
        }
    }

    private fun setNotificationContentTitle(header: String?) {
        // The span shrinks the whole title to 80 percent of normal size. When skipTitleSpan is
        // set, the plain parsed HTML is used instead.
        val title = if (skipTitleSpan) {
            fromHtml(header)
        } else {
            SpannableString(fromHtml(header)).apply {
                setSpan(RelativeSizeSpan(0.8f), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        builder.setContentTitle(title)
    }

    private fun setPlayerImage(playerId: Long) {
        try {
            // Uses the same blocking load and error handling as setBigImage, but crops the photo
            // round before it becomes the large icon.
            val bitmap = Picasso.get()
                .load(PlayerPhoto.getPlayerPhotoUrl(playerId))
                .transform(BitmapModifier.RoundBitmapTransform())
                .get()

            if (bitmap != null) {
                builder.setLargeIcon(bitmap)
            }
        } catch (exception: IOException) {
        } catch (exception: Exception) {
            Logger.d(exception)
        }
    }

    override fun addAction(action: NotificationCompat.Action): ForzaNotificationBuilder {
        builder.addAction(action)
        // The action is also added to a wearable extender, so it appears on connected wear devices
        // as well as on the phone.
        @Suppress("DEPRECATION")
        val wearableExtender = NotificationCompat.WearableExtender()
        wearableExtender.addAction(action)
        builder.extend(wearableExtender)
        return this
    }

    override fun build(): Notification {
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)

        // Without any inbox line added, the plain builder is used. A null result from the style
        // also falls back to builder.build().
        return if (inboxStyleBuilderDelegate.isInitialized()) {
            inboxStyleBuilder.build() ?: builder.build()
        } else {
            builder.build()
        }
    }

    override fun setBigText(text: String): ForzaNotificationBuilder {
        val style = NotificationCompat.BigTextStyle()
        style.bigText(fromHtml(text))
        builder.setStyle(style)
        return this
    }

    override fun setLastMatchData(piMatch: PendingIntent, matchId: Long): ForzaNotificationBuilder {
        val notificationsForMatch = notificationService.getAllNotificationsForMatch(matchId)

        // An empty list leaves the builder untouched. The count badge is set only for two or more
        // events. Lines are added in reverse of the stored order, and the last stored event
        // supplies the main texts.
        notificationsForMatch.lastOrNull()?.let { notification ->
            if (notificationsForMatch.size > 1) {
                @Suppress("DEPRECATION")
                builder.setNumber(notificationsForMatch.size)
            }

            notificationsForMatch.asReversed().forEach {
                inboxStyleBuilder.addLine(fromHtml(it.body))

                if (!it.extraBody.isNullOrEmpty()) {
                    inboxStyleBuilder.addLine(fromHtml(it.extraBody))
                }

                if (!it.adText.isNullOrEmpty()) {
                    inboxStyleBuilder.addLine(fromHtml(it.adText))
                }
            }

            setNotificationData(
                piMatch,
                notification.type,
                notification.header,
                notification.body,
                notification.extraBody,
                notification.adText
            )
        }

        return this
    }

    /**
     * If multiple events are available for the same match,
     * we only keep the last one for general ones (e.g. kick off time)
     * and keep all for specific once (e.g. goals, cards etc.).
     */
    override fun setMatchData(
        matchId: Long,
        eventId: String?,
        header: String,
        body: String,
        extraBody: String?,
        adText: String?,
        couponsText: List<String>?,
        type: NotificationType,
        titleKey: String?,
        bodyKey: String?
    ): ForzaNotificationBuilder {
        // Read before the new event is stored, so the duplicate check compares only against
        // earlier events.
        val oldNotifications = notificationService.getAllNotificationsForMatch(matchId).toMutableList()
        // A null eventId becomes 0, while a non-numeric eventId makes toLong throw before anything
        // is stored.
        val matchNotification = MatchNotification(
            time = System.currentTimeMillis(),
            matchId = matchId,
            header = header,
            body = body,
            extraBody = extraBody,
            adText = adText,
            type = type,
            eventId = eventId?.toLong() ?: 0,
            titleKey = titleKey,
            bodyKey = bodyKey
        )

        // Membership uses MatchNotification's equals. The check runs before putNotification, so a
        // duplicate that throws is never persisted.
        if (throwOnDuplicate && matchNotification in oldNotifications) {
            throw DuplicateNotificationException()
        }

        oldNotifications.add(matchNotification)

        notificationService.putNotification(matchNotification)

        // Reversing makes the event just added index 0, and distinctBy keeps the first match, so
        // the newest entry per eventId and type key survives. Events without an id all share
        // eventId 0, so only one per type is kept.
        val filteredForStandardTypeNotifications = oldNotifications.asReversed().distinctBy {
            it.eventId.hashCode() + it.type.hashCode()
        }

        // A single event gets no badge and no inbox lines, so the notification shows only the
        // texts from setNotificationData.
        if (filteredForStandardTypeNotifications.size > 1) {
            @Suppress("DEPRECATION")
            builder.setNumber(filteredForStandardTypeNotifications.size)

            var isHighlightsInsertedInStyle = false
            var isScoreChangeInsertedInStyle = false
            // Example: three highlight events give one line, the newest highlight's body followed
            // by (3). The older highlights are skipped.
            val totalHighlightAmount = filteredForStandardTypeNotifications.count {
                it.type == NotificationType.HIGHLIGHTS
            }

            // Returning early for a repeated highlight or score change also skips that entry's
            // extraBody and adText lines.
            filteredForStandardTypeNotifications.forEachIndexed { index, notification ->
                when(notification.type) {
                    NotificationType.HIGHLIGHTS -> {
                        if (!isHighlightsInsertedInStyle) {
                            if (totalHighlightAmount > 1) {
                                // This changes the body on the stored object itself, not on a
                                // copy.
                                notification.body = "${notification.body} ($totalHighlightAmount)"
                            }

                            inboxStyleBuilder.addLine(fromHtml(notification.body))

                            isHighlightsInsertedInStyle = true
                        } else return@forEachIndexed
                    }
                    NotificationType.SCORE_CHANGE -> {
                        if (!isScoreChangeInsertedInStyle) {
                            inboxStyleBuilder.addLine(fromHtml(notification.body))
                            isScoreChangeInsertedInStyle = true
                        } else return@forEachIndexed
                    }
                    else -> {
                        inboxStyleBuilder.addLine(fromHtml(notification.body))

                        // A goal line marks the score as shown, so any older score change entry
                        // after it is skipped. A score change newer than the goal comes earlier in
                        // the list and still adds its own line.
                        if (notification.type == NotificationType.GOAL) {
                            isScoreChangeInsertedInStyle = true
                        }
                    }
                }

                if (!notification.extraBody.isNullOrEmpty()) {
                    inboxStyleBuilder.addLine(fromHtml(notification.extraBody))
                }

                if (!notification.adText.isNullOrEmpty()) {
                    inboxStyleBuilder.addLine(fromHtml(notification.adText))
                }

                // Only display coupons for the latest event
                if (index == 0 && !couponsText.isNullOrEmpty()) {
                    couponsText.forEach {
                        inboxStyleBuilder.addLine(fromHtml(it))
                    }
                }
            }
        }

        return this
    }

    override fun setNotificationData(
        piMatch: PendingIntent,
        type: NotificationType?,
        header: String,
        body: String,
        extraBody: String?,
        adText: String?,
        couponsText: List<String>?,
        titleKey: String?,
        titleArgs: Array<String>?,
        bodyKey: String?,
        bodyArgs: Array<String>?,
        playerId: String?,
        sound: String?,
        icon: Int?,
        largeIcon: Int?,
        bigImageUrl: String?
    ): ForzaNotificationBuilder {
        builder.setContentIntent(piMatch)
        // An explicit icon overrides the type's pushImageResource. If neither is present, no small
        // icon is set here.
        val iconResource = if (icon != null) icon else type?.pushImageResource

        if (iconResource != null) {
            builder.setSmallIcon(iconResource)
        }

        if (largeIcon != null) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, largeIcon))
        }

        builder.setContentText(buildContentText(body, bodyKey, bodyArgs, adText, couponsText))
        builder.setTicker(buildTicker(header, body, extraBody, adText))
        builder.setWhen(System.currentTimeMillis())
        builder.setAutoCancel(true)
        // The title uses the titleKey string resource when it resolves and the header otherwise,
        // then gets the size span.
        setNotificationContentTitle(getStringFromNotificationKeyAndArguments(titleKey, titleArgs, header))

        // Photos load only when the show-photos setting is on. A big image URL takes precedence,
        // and a player id that is not a number is ignored.
        if (SettingsHelper.isShowPhotosInTheApp(settings)) {
            if (bigImageUrl != null) {
                setBigImage(bigImageUrl)
            } else {
                // fall back to the player photo if a player id is set
                playerId?.toLongOrNull()?.let { setPlayerImage(it) }
            }
        }

        // From API 26 on, sound, vibration and lights come from the notification channel, so these
        // builder settings apply only to older versions.
        if (Build.VERSION.SDK_INT < 26) {
            addSoundBehaviour(sound)

            addLedBehaviour()
        }

        return this
    }

    override fun setOnlyAlertOnce(): ForzaNotificationBuilder {
        builder.setOnlyAlertOnce(true)
        return this
    }

    override fun throwExceptionIfDuplicate(throwException: Boolean): ForzaNotificationBuilder {
        // This takes effect only for setMatchData calls made afterwards.
        this.throwOnDuplicate = throwException
        return this
    }

    private companion object {

        const val ANGLER_NEXUS = "angler"
        const val HUAWEI = "huawei"

        const val ON = 1000
        const val OFF = 4000
    }
}
