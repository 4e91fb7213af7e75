/*
 * Builds the result of a deferred call in one of two modes, fixed by which constructor ran. Both
 * modes share the four untyped fields, which invoke casts back, so the value each constructor puts
 * in a slot must match the cast invoke applies to it. In the notification mode, the lookup in
 * PushNotifier.activeNotifications and its replacement run while holding the PushNotifier monitor.
 */
package unnamed

import android.content.Context

/**
 * Task with two modes: creating a [PageLoader], or merging an incoming push message into the
 * matching conversation notification and publishing the active notifications again.
 */
class ConversationSyncTask : () -> Any {

    /**
     * 0 selects the PageLoader mode; invoke treats every other value as the notification mode.
     */
    val kind: Byte
    /**
     * primary holds the SyncStateHolder or the Context; secondary holds the ExpertCoupon or the
     * ConversationPushData.
     */
    val primary: Any?
    val secondary: Any?
    val data: Long
    /**
     * span holds the TeamScope or the NotificationSettings; data holds messageIndexId or the
     * current timestamp.
     */
    val span: Any?

    constructor(
        layoutEngine: SyncStateHolder,
        messageIndexId: Long,
        layoutParams: ExpertCoupon,
        executor: TeamScope
    ) {
        this.kind = 0
        this.primary = layoutEngine
        this.data = messageIndexId
        this.secondary = layoutParams
        this.span = executor
    }

    constructor(
        currentTimestamp: Long,
        renderConfig: ConversationPushData,
        handler: NotificationSettings,
        context: Context
    ) {
        this.kind = 1
        this.primary = context
        this.secondary = renderConfig
        this.data = currentTimestamp
        this.span = handler
    }

    override fun invoke(): Any {
        return when (kind) {
            0.toByte() -> PageLoader(primary as SyncStateHolder, data, secondary as ExpertCoupon, span as TeamScope)
            else -> {
                val context = primary as Context
                val config = secondary as ConversationPushData
                val timestamp = data
                val settings = span as NotificationSettings

                // Holding the monitor from lookup to write keeps two runs of this block from
                // interleaving and losing each other's messages. The pair carries the updated
                // group and the new list out of the lock.
                val (published, snapshot) = synchronized(PushNotifier) {
                    val matchingGroup = PushNotifier.activeNotifications.firstOrNull {
                        it.conversationId == config.conversationId
                    }

                    val header = IconCache.toNotificationMessage(config, timestamp)

                    val updatedGroup = if (matchingGroup == null) {
                        // First message of this conversation
                        val safeAuthor = config.authorName.ifBlank { context.getString(R.string.push_default_author) }
                        ConversationNotification(config.conversationId, safeAuthor, listOf(header))
                    } else {
                        val existingFirstRow = matchingGroup.messages.firstOrNull()
                        // If the first existing message has no person, the group restarts with
                        // only the new header. Otherwise the header is appended, so two messages
                        // become three.
                        val newMessages = if (existingFirstRow?.hasNoPerson == true) {
                            listOf(header)
                        } else {
                            matchingGroup.messages + header
                        }

                        // With several participants the title names the first one and counts the others
                        val distinctPersons = newMessages.mapNotNull { it.person }.distinctBy { it.d }
                        val formattedSubject = if (distinctPersons.size > 1) {
                            val firstName = distinctPersons.first().a.toString()
                            val otherCount = distinctPersons.size - 1

                            val prefixName = if (otherCount == 1) {
                                firstName + context.getString(R.string.push_text_one_other_name_suffix)
                            } else if (otherCount > 1) {
                                val pluralTemplate = ar8.c(context, R.string.push_text_other_names_template)
                                pluralTemplate.e("other_participant_count", otherCount)
                                firstName + pluralTemplate.b().toString()
                            } else {
                                firstName
                            }
                            prefixName.toString()
                        } else {
                            // Zero or one distinct person keeps the existing title.
                            matchingGroup.title
                        }

                        matchingGroup.copy(title = formattedSubject, messages = newMessages)
                    }

                    // Replace the conversation's previous entry with the updated one
                    val filteredAlerts = PushNotifier.activeNotifications.filterNot {
                        it.conversationId == updatedGroup.conversationId
                    }
                    // The updated conversation always ends up last in the new list.
                    val nextSnapshot = filteredAlerts + updatedGroup
                    PushNotifier.activeNotifications = nextSnapshot
                    updatedGroup to nextSnapshot
                }

                // Publishing runs after the lock is released, using the group and list captured
                // under it.
                PushNotifier.publishNotifications(context, published, snapshot, config, false, settings, null)
                Unit
            }
        }
    }
}
