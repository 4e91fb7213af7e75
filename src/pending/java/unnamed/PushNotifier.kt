/*
 * Posts message push notifications for a conversation and keeps its launcher shortcut in step.
 * publishNotifications first resolves a shortcut: when no avatar is given, it reuses a saved or
 * dynamic one that has the same id and label, and otherwise it creates and pushes a new one. It
 * then builds the conversation notification with a messaging style, a content intent, an optional
 * attachment action and, on Android S or higher, bubble metadata. A group summary is added only
 * when more than one conversation is passed in. Both notifications are shown in one call. If a
 * shortcut or the main notification cannot be built, publishing stops before anything is shown,
 * and clearNotifications cancels everything and resets activeNotifications.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.graphics.drawable.IconCompat
import io.intercom.android.sdk.m5.bubble.IntercomBubbleActivity

@Suppress("TooManyFunctions")
object PushNotifier {

    /**
     * In the shown code this is only reset, by clearNotifications, and read there to decide
     * whether to log.
     */
    @JvmField
    var activeNotifications: List<Any?> = emptyList()

    @JvmField
    val logger: AppLogger = Registry.intercomLabel

    @JvmStatic
    fun publishNotifications(
        context: Context,
        conversation: PushConversation,
        notificationGroups: List<PushConversation>,
        pushPayload: PushPayload,
        areNotificationGroupsEnabled: Boolean,
        config: NotificationConfig,
        bubbleAvatar: Bitmap?
    ) {
        // A null result means no shortcut could be built, so nothing is shown. The first element
        // is non-null only when a new shortcut was created, and it holds the dynamic shortcuts
        // that existed before it.
        val (initialShortcutsList, shortcutInfoCompat) =
            setUpShortcutInfoCompats(context, conversation, bubbleAvatar) ?: return

        // This is null when bubble metadata cannot be built on Android S or higher, which also
        // ends publishing with nothing shown.
        val notificationCompat = createNotification(
            context,
            conversation,
            shortcutInfoCompat,
            pushPayload,
            areNotificationGroupsEnabled,
            config
        ) ?: return

        // This is null when notificationGroups has fewer than two entries, so a single
        // conversation gets no summary.
        val notificationCompatForGroup = createGroupNotification(context, notificationGroups, config)

        val notifications = buildMap {
            // The message notification's key is the hash of the payload's conversation id; the
            // summary always uses the fixed key 9999997.
            put(
                pushPayload.conversationId.hashCode(),
                notificationCompat,
            )
            if (notificationCompatForGroup != null) {
                put(9999997, notificationCompatForGroup)
            }
        }

        NotificationDisplay.show(context, notifications, logger)

        // After showing, the shortcut's id is removed from the dynamic shortcut list, whether the
        // shortcut was reused or newly pushed.
        if (shortcutInfoCompat != null) {
            val oldShortcuts = listOf(shortcutInfoCompat.id)
            context.getSystemService(ShortcutManager::class.java).removeDynamicShortcuts(oldShortcuts)

            // The saver is called before the listener list is read.
            ShortcutsHelper.shortcutSaver(context)
            val listeners = (ShortcutsHelper.shortcutListeners(context) as ArrayList<*>).iterator()
            // Any registered listener entry is treated as an error.
            if (listeners.hasNext()) {
                throw Outlines.castFailure(listeners)
            }
        }

        // Only a newly created shortcut yields this list, so the earlier dynamic shortcuts are set
        // again only in that case.
        if (initialShortcutsList != null) {
            setDynamicShortcutsOrLog(context, initialShortcutsList)
        }
    }

    /**
     * Synchronized on the object, so concurrent clears do not interleave the cancel and the reset.
     */
    @Synchronized
    fun clearNotifications(context: Context) {
        // The log line is written only when something is tracked, but the cancel below always
        // runs.
        if (activeNotifications.isNotEmpty()) {
            logger.info("Removing Intercom push notifications.")
        }
        try {
            val notificationManager = NotificationManagerWrapper(context)
            notificationManager.notificationManager.cancelAll()
        } catch (npe: NullPointerException) {
            logger.error("Failed to clear notifications due to unavailable NotificationManager service.", npe)
        } catch (exception: Exception) {
            logger.error("Failed to clear notifications due to unexpected error.", exception)
        }
        // The reset runs even when cancelling failed, so a later clear will not log again.
        activeNotifications = emptyList()
    }

    /**
     * Returns (null, existing) when a saved or dynamic shortcut is reused, (earlier dynamic list,
     * new shortcut) when one is created, and null when the new shortcut fails validation.
     */
    private fun setUpShortcutInfoCompats(
        context: Context,
        conversation: PushConversation,
        shortcutAvatar: Bitmap?,
    ): Pair<List<ShortcutInfoCompat>?, ShortcutInfoCompat?>? {
        val shortcutId = conversation.conversationId
        val shortcutName = conversation.title
        val savedShortcuts = ShortcutsHelper.savedShortcuts(context)
        val dynamicShortcuts =
            context.getSystemService(ShortcutManager::class.java).getDynamicShortcuts()
        // This snapshot is taken before the new shortcut is pushed, so it holds only the dynamic
        // shortcuts that existed before.
        val shortcutsList = ArrayList<ShortcutInfoCompat>(dynamicShortcuts.size)
        for (shortcutInfo in dynamicShortcuts) {
            shortcutsList.add(ShortcutInfoBuilder(context, shortcutInfo).build())
        }

        // Reuse an existing shortcut only when no new avatar has to be shown.
        if (shortcutAvatar == null) {
            // Saved shortcuts are searched before dynamic ones. A match needs both id and label,
            // so a renamed conversation gets a new shortcut.
            val savedShortcut = savedShortcuts.firstOrNull {
                it.id == shortcutId && it.label == shortcutName
            }
            if (savedShortcut != null) {
                return Pair(null, savedShortcut)
            }
            val dynamicShortcut = shortcutsList.firstOrNull {
                it.id == shortcutId && it.label == shortcutName
            }
            if (dynamicShortcut != null) {
                return Pair(null, dynamicShortcut)
            }
        }

        // With an avatar present this path is always taken, even when a shortcut with the same id
        // already exists, so the new icon is applied.
        val newShortcut = setUpShortcut(shortcutName, context, shortcutAvatar, shortcutId) ?: return null
        // It is pushed after the snapshot above, so the returned list does not contain it.
        ShortcutsHelper.pushDynamicShortcut(context, newShortcut)
        return Pair(shortcutsList, newShortcut)
    }

    private fun createNotification(
        context: Context,
        conversation: PushConversation,
        shortcutInfoCompat: ShortcutInfoCompat?,
        pushPayload: PushPayload,
        areNotificationGroupsEnabled: Boolean,
        notificationConfig: NotificationConfig
    ): Notification? {
        val privateNotificationContent = context.getString(R.string.intercom_new_message)
        // The summary depends only on how many messages the conversation holds.
        val summary = generateSummaryMessage(context, conversation.messages.size)

        val messagingStyle = createMessagingStyle(context, conversation)

        val baseNotification = NotificationBuilders.create(
            context,
            privateNotificationContent,
            summary,
            notificationConfig,
        )
        baseNotification.setStyle(messagingStyle)

        return configureNotification(
            notification = baseNotification,
            shortcutInfoCompat = shortcutInfoCompat,
            pushPayload = pushPayload,
            context = context,
            areNotificationGroupsEnabled = areNotificationGroupsEnabled,
            conversation = conversation
        )
    }

    /**
     * A count of exactly 1 uses the single-notification string. Any other count, including 0, uses
     * the plural phrase with n filled in: for example, 3 gives the phrase formatted with n = 3.
     */
    private fun generateSummaryMessage(
        context: Context,
        messageCount: Int
    ): String {
        val summary = if (messageCount == 1) {
            context.getString(R.string.intercom_push_notification)
        } else {
            val phrase = PluralPhrase.from(context, R.string.intercom_push_messages_new)
            phrase.put("n", messageCount)
            phrase.format().toString()
        }
        return summary
    }

    private fun createMessagingStyle(
        context: Context,
        conversation: PushConversation,
    ): ConversationStyle {
        // The local user is given only a display name; icon, uri and key are null, and the bot and
        // important flags are false.
        val you = NotificationPerson()
        you.name = context.getString(R.string.intercom_you)
        you.icon = null
        you.uri = null
        you.key = null
        you.isBot = false
        you.isImportant = false
        val messagingStyle = ConversationStyle(you)

        for (part in conversation.messages) {
            val platformMessage = messagePartToPlatformMessage(part)
            val messages = messagingStyle.messages
            messages.add(platformMessage)
            // Keep only the 25 most recent messages.
            if (messages.size > 25) {
                // Removing index 0 one item at a time means that with 30 messages the first 5 are
                // dropped, leaving messages 6 to 30.
                messages.removeAt(0)
            }
        }

        return messagingStyle
    }

    private fun messagePartToPlatformMessage(
        part: PushMessage,
    ): StyleMessage {
        // Each message keeps its own author, so a conversation with several senders shows each one
        // separately.
        val platformMessage = StyleMessage(part.text, part.timestamp, part.author)

        val image = part.imageUri
        if (image != null) {
            // Any attached image uri is labelled image/png, whatever its real format.
            platformMessage.dataMimeType = "image/png"
            platformMessage.dataUri = image
        }

        return platformMessage
    }

    private fun configureNotification(
        notification: NotificationBuilder,
        shortcutInfoCompat: ShortcutInfoCompat?,
        pushPayload: PushPayload,
        context: Context,
        areNotificationGroupsEnabled: Boolean,
        conversation: PushConversation
    ): Notification? {
        // Shortcut data is copied onto the builder only when a shortcut exists; otherwise the
        // notification has no shortcut id or locus id taken from one.
        if (shortcutInfoCompat != null) {
            val shortcutId = shortcutInfoCompat.id
            notification.shortcutId = shortcutId
            // A locus id already on the builder is kept. Otherwise the shortcut's locus id is
            // used, and failing that one is built from the shortcut id.
            if (notification.locusId == null) {
                val locusId = shortcutInfoCompat.locusId
                if (locusId != null) {
                    notification.locusId = locusId
                } else if (shortcutId != null) {
                    notification.locusId = ShortcutLocus(shortcutId)
                }
            }
            // The shortcut label fills in the title only if the builder has none yet.
            if (notification.contentTitle == null) {
                notification.setContentTitle(shortcutInfoCompat.label)
            }
        }

        val conversationId = conversation.conversationId
        // A blank conversation id gives no intent, and the request code passed below is then null
        // as well.
        val intent = if (!conversationId.isBlank()) {
            IntentFactory.create(context, ConversationDestination(conversationId, "", null, null, 48), 4)
        } else {
            null
        }
        // The request code is the conversation id's hash, so each conversation gets its own
        // PendingIntent slot.
        notification.contentIntent = PendingIntents.activity(
            context,
            if (intent != null) conversationId.hashCode() else null,
            intent,
            null
        )

        val attachment = pushPayload.attachment
        // Only a LinkAttachment adds an Open Attachment action, which opens the url with
        // ACTION_VIEW. It uses the url's hash as the request code and is immutable, updating any
        // existing PendingIntent with the same code.
        if (attachment is LinkAttachment) {
            val attachedImage = attachment.url
            val iconCompat = drawableResToIconCompat(
                context = context,
                resId = R.drawable.intercom_ic_file_download,
            )
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                context,
                attachedImage.hashCode(),
                Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(attachedImage) },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val extras = Bundle()
            val title = NotificationBuilder.limitLength("Open Attachment")
            val remoteInputs = ArrayList<RemoteInputSpec>()
            val dataOnlyRemoteInputs = ArrayList<RemoteInputSpec>()
            if (remoteInputs.isNotEmpty()) {
                remoteInputs.toTypedArray()
            }
            // Both input lists are created empty and never filled, so inputs is always null here.
            val inputs = if (dataOnlyRemoteInputs.isEmpty()) null else dataOnlyRemoteInputs.toTypedArray()
            val action = NotificationAction(
                iconCompat,
                title,
                pendingIntent,
                extras,
                inputs,
                true,
                true,
                true,
            )
            notification.actions.add(action)
        }

        // On Android S or higher a missing pending intent makes createBubbleMetadata return null,
        // and this whole method then returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val pendingIntent = createBubbleIntent(context, conversation.conversationId)

            // The bubble uses the icon of the first message's author, and falls back to a default
            // drawable when there are no messages, no author or no icon.
            val avatarIcon = conversation.messages.firstOrNull()?.author?.icon

            val bubbleMetadata = createBubbleMetadata(context, avatarIcon, pendingIntent) ?: return null
            notification.bubbleMetadata = bubbleMetadata
        }

        // This is the same group key the summary uses, so the system can bundle them.
        notification.groupKey = "io.intercom.android.sdk.INTERCOM_KEY_GROUP_CONVERSATION"
        notification.groupingEnabled = areNotificationGroupsEnabled

        return notification.build()
    }

    /**
     * The intent targets IntercomBubbleActivity for this conversation. The PendingIntent uses the
     * fixed request code 2 and is mutable.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun createBubbleIntent(
        context: Context,
        channelId: String,
    ): PendingIntent? {
        val bubbleIntent = BubbleIntents.create(
            context,
            null,
            null,
            channelId,
            IntercomBubbleActivity::class.java,
            null,
            66
        )

        return PendingIntent.getActivity(
            context,
            2,
            bubbleIntent,
            PendingIntent.FLAG_MUTABLE,
        )
    }

    private fun createBubbleMetadata(
        context: Context,
        avatarIcon: IconCompat?,
        pendingIntent: PendingIntent?
    ): BubbleSettings? {
        val bubbleIcon = avatarIcon
            ?: drawableResToIconCompat(
                context = context,
                resId = R.drawable.intercom_ic_image,
            )
        // A null pending intent is reported through Checks and yields null, which cancels the
        // whole conversation notification.
        if (pendingIntent == null) {
            Checks.reportNull("Bubble requires non-null pending intent")
            return null
        }
        val desiredHeight = 600
        val desiredHeightResId = 0
        // With a height of 600 and a resource id of 0, max gives 600.
        val finalHeight = Math.max(desiredHeight, desiredHeightResId)

        val builder = BubbleSettings()
        builder.pendingIntent = pendingIntent

        builder.icon = bubbleIcon
        builder.desiredHeight = finalHeight

        builder.flags = 2

        return builder
    }

    private fun createGroupNotification(
        context: Context,
        notificationGroups: List<PushConversation>,
        notificationConfig: NotificationConfig
    ): Notification? {
        // With fewer than two conversations no summary is built: for example, one conversation
        // returns null.
        if (notificationGroups.size <= 1)
            return null

        val privateNotificationContent = context.getString(R.string.intercom_new_message)
        val summary = getNotificationGroupsMessage(context, notificationGroups)

        // Each message of every conversation becomes one line of the inbox style, in the order the
        // lists are given.
        val messagingStyle = InboxLinesStyle(1.toByte())
        messagingStyle.title = NotificationBuilder.limitLength(privateNotificationContent)

        for (notificationGroup in notificationGroups) {
            for (part in notificationGroup.messages) {
                val messageText = SpannableStringBuilder()
                val participant = part.author
                // When the author has a name, it is written in bold followed by a space. The
                // builder starts empty, so the span runs from 0 to the name length plus 1, and the
                // message text follows unstyled.
                if (participant != null) {
                    val name = participant.name
                    if (name != null) {
                        val span = StyleSpan(Typeface.BOLD)
                        val start = messageText.length
                        messageText.append("$name ")
                        messageText.setSpan(span, start, messageText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                messageText.append(part.text)
                val content = SpannedString(messageText)
                (messagingStyle.lines as ArrayList<Any?>).add(NotificationBuilder.limitLength(content))
            }
        }

        val baseNotification = NotificationBuilders.create(
            context,
            privateNotificationContent,
            summary,
            notificationConfig,
        )
        // Tapping the summary opens the inbox. Request code 0 is used for it.
        val intent = IntentFactory.create(context, InboxDestination, 4)
        baseNotification.contentIntent = PendingIntents.activity(context, 0, intent, null)
        baseNotification.groupKey = "io.intercom.android.sdk.INTERCOM_KEY_GROUP_CONVERSATION"
        // Marking this as the group summary, under the same group key, makes it the parent of the
        // conversation notifications.
        baseNotification.groupSummary = true
        baseNotification.setStyle(messagingStyle)

        return baseNotification.build()
    }

    private fun getNotificationGroupsMessage(
        context: Context,
        notificationGroups: List<PushConversation>,
    ): String {
        // Messages from all conversations are collected only to count them: for example, lists of
        // 2 and 3 messages give 5 and the plural phrase.
        val groupPartsCount = mutableListOf<PushMessage>().let { groupParts ->
            notificationGroups.forEach {
                groupParts.addAll(it.messages)
            }
            groupParts.size
        }

        val summary = if (groupPartsCount == 1) {
            context.getString(R.string.intercom_push_notification)
        } else {
            val phrase = PluralPhrase.from(context, R.string.intercom_push_messages_new)
            phrase.put("n", groupPartsCount)
            phrase.format().toString()
        }
        return summary
    }

    private fun drawableResToIconCompat(
        context: Context,
        @DrawableRes resId: Int,
    ): IconCompat {
        // The icon is loaded from this app's own package resources.
        return IconCompat.createWithResource(context.resources, context.packageName, resId)
    }

    private fun setUpShortcut(
        shortcutName: String,
        context: Context,
        shortcutBitmap: Bitmap?,
        shortcutConversationId: String,
    ): ShortcutInfoCompat? {
        // The shortcut is long-lived, uses the conversation id as its id and the title as its
        // label, and carries a single ACTION_VIEW intent.
        val shortcut = ShortcutInfoCompat()
        shortcut.context = context
        shortcut.id = shortcutConversationId
        shortcut.isLongLived = true
        shortcut.label = shortcutName

        shortcut.intents = arrayOf(Intent(Intent.ACTION_VIEW))
        // Without a bitmap the shortcut has no icon set here.
        if (shortcutBitmap != null) {
            shortcut.icon = IconCompat.createWithAdaptiveBitmap(shortcutBitmap)
        }
        // An empty title makes this return null, and publishNotifications then stops without
        // showing anything.
        if (TextUtils.isEmpty(shortcut.label)) {
            Logger3.illegalArgument("Shortcut must have a non-empty label")
            return null
        }
        val intents = shortcut.intents
        if (intents == null || intents.isEmpty()) {
            Logger3.illegalArgument("Shortcut must have an intent")
            return null
        }
        // A shortcut without a locus id gets one built from its id, matching the fallback used for
        // notifications.
        if (shortcut.locusId == null) {
            shortcut.locusId = ShortcutLocus(shortcut.id)
        }
        shortcut.isLongLived = true
        return shortcut
    }

    private fun setDynamicShortcutsOrLog(
        context: Context,
        intercomInitialDynamicShortcuts: List<ShortcutInfoCompat>
    ) {
        try {
            // An IllegalArgumentException is logged at info level as the dynamic shortcut limit
            // being exceeded and is not rethrown. Any other exception propagates.
            ShortcutsHelper.setDynamicShortcuts(context, intercomInitialDynamicShortcuts)
        } catch (e: IllegalArgumentException) {
            logger.log(Log.INFO, e, "Could not set dynamic shortcuts, max number of dynamic shortcuts exceeded.")
        }
    }
}
