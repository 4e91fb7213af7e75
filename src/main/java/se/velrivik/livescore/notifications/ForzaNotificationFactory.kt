/*
 * Turns a push payload map into an Android Notification, choosing a match layout or a campaign
 * layout by whether the payload carries a non-empty "id". buildNotification checks and unpacks the
 * map, then passes the fields to one of two private builders. Each builder asks the intent builder
 * for a tap target wrapped in a PendingIntent and feeds the values through the chained
 * notification builder. The match path also attaches mute and edit actions. muteMatch and
 * unmuteMatch rebuild a match notification after the user toggles muting, each offering the
 * opposite toggle. Both collaborators are injected and shared by every call.
 */
package se.velrivik.livescore.notifications

import android.app.Notification

import se.velrivik.livescore.notifications.core.DuplicateNotificationException
import se.velrivik.livescore.notifications.core.NotificationException
import se.velrivik.livescore.notifications.core.NotificationType

class ForzaNotificationFactory(
    private val notificationIntentBuilder: ForzaNotificationIntentBuilder,
    private val notificationBuilder: ForzaNotificationBuilder,
) {


    /**
     * Reached only when "id" is missing or empty, so matchId is always 0 here and every campaign
     * PendingIntent uses request code 0.
     */
    private fun createCampaignNotification(
        type: NotificationType,
        matchId: Long,
        url: String?,
        title: String,
        body: String,
        notificationSmallIconUrl: String?,
        notificationShowsAdMark: String?,
        entityId: String?,
        mediaAttachmentUrl: String?,
        pushImageUrl: String?,
    ) : Notification {
        // createNew = false selects FLAG_CANCEL_CURRENT. An earlier campaign PendingIntent with
        // the same request code and an equal intent is cancelled, and a fresh one carries this
        // campaign's URL extra.
        val pendingIntent = notificationIntentBuilder.createPendingIntent(
            matchId, notificationIntentBuilder.createCampaignIntent(url),
            createNew = false,
            isActivity = true
        )
        // The body is set both as normal text and as big text; unlike the match path, no duplicate
        // flag or actions are set.
        return notificationBuilder
            .setNotificationData(
                piMatch = pendingIntent,
                type = type,
                header = title,
                body = body,
                extraBody = notificationSmallIconUrl,
                adText = notificationShowsAdMark,
                playerId = entityId,
                sound = mediaAttachmentUrl,
                bigImageUrl = pushImageUrl
            )
            .setBigText(body)
            .build()
    }

    private fun createMatchNotification(
        type: NotificationType,
        matchId: Long,
        url: String?,
        title: String,
        body: String,
        eventId: String?,
        notificationSmallIconUrl: String?,
        notificationShowsAdMark: String?,
        couponContent: List<String>?,
        entityId: String?,
        mediaAttachmentUrl: String?,
        currentScore: String?,
        matchTimer: String?,
        groupWithPrevious: Boolean,
        pushImageUrl: String?
    ) : Notification {
        // A non-numeric event_id such as "abc" becomes null here instead of failing, so the deep
        // link simply carries no event.
        val targetIntent = notificationIntentBuilder.createMatchIntent(matchId, eventId?.toIntOrNull(), url, type)
        val pendingIntent = notificationIntentBuilder.createPendingIntent(matchId, targetIntent)
        // The duplicate flag is false only for HIGHLIGHTS and VAR_DECISION and true for every
        // other type. Title, body, extra text, ad text, coupons and type go to both
        // setNotificationData and setMatchData. The mute action uses the channel that
        // getChannelForNotificationType returns for this type, and its event id gets the same
        // toIntOrNull parsing as the tap target.
        return notificationBuilder
            .throwExceptionIfDuplicate(!listOf(NotificationType.HIGHLIGHTS, NotificationType.VAR_DECISION).contains(type))
            .setNotificationData(
                piMatch = pendingIntent,
                type = type,
                header = title,
                body = body,
                extraBody = notificationSmallIconUrl,
                adText = notificationShowsAdMark,
                couponsText = couponContent,
                playerId = entityId,
                sound = mediaAttachmentUrl,
                bigImageUrl = pushImageUrl
            )
            .setMatchData(
                matchId = matchId,
                eventId = eventId,
                header = title,
                body = body,
                extraBody = notificationSmallIconUrl,
                adText = notificationShowsAdMark,
                couponsText = couponContent,
                type = type
            )
            .addAction(notificationIntentBuilder.createMuteAction(
                matchId,
                eventId?.toIntOrNull(),
                getChannelForNotificationType(type),
                title
                            )
            )
            .addAction(notificationIntentBuilder.createEditAction(matchId))
            .apply {
                // setOnlyAlertOnce is applied only when the caller asked to group with the
                // previous notification; otherwise the builder's default alerting is left as is.
                if (groupWithPrevious) setOnlyAlertOnce()
            }
            .build()
    }

    /**
     * True when "id" is present and non-empty; "0" counts as a match id, while "" does not.
     */
    private fun isMatchNotification(data: Map<String, String>): Boolean = data["id"].isNullOrEmpty().not()

    /**
     * Throws NotificationException only when header and body are both missing or empty. With only
     * one present, the other defaults to "", e.g. header "Goal!" and no body builds a notification
     * with body "".
     */
    @Throws(NotificationException::class, DuplicateNotificationException::class)
    fun buildNotification(
        type: NotificationType,
        data: Map<String, String> = mapOf(),
        ads: ForzaFirebaseDataAds?,
        matchCouponNotification: List<ForzaNotificationCouponContent>?,
        currentScore: String? = null,
        matchTimer: String? = null,
        groupWithPrevious: Boolean
    ): Notification {
        val title = data["header"]
        if ((title.isNullOrEmpty().and(data["body"].isNullOrEmpty()))) {
            throw NotificationException("Notification must have header and body, data = $data")
        }
        val isMatch = isMatchNotification(data)
        // A missing or non-numeric id falls back to 0. For example, "12ab" gives 0 but still
        // counts as a match in isMatchNotification, so a match notification is built for id 0.
        val matchId = data["id"]?.toLongOrNull() ?: 0L
        // action-url wins over campaign_url when both keys are present.
        val url = data["action-url"] ?: data["campaign_url"]
        val body = data["body"] ?: ""
        val notificationSmallIconUrl = data["body_extra"]
        val eventId = data["event_id"]
        // ads may be null, in which case no ad text and no ad image come from it.
        val notificationShowsAdMark = ads?.text
        val entityId = data["player_id"]
        val mediaAttachmentUrl = data["sound"]

        return if (isMatch) {
            // Only each coupon's text is forwarded. For the big image, the ad image is preferred,
            // then the first coupon with a non-null imageUrl. currentScore and matchTimer are
            // handed on unchanged.
            val couponShortUrlList = matchCouponNotification?.map { it.text }
            createMatchNotification(
                type = type,
                matchId = matchId,
                url = url,
                title = title ?: "",
                body = body,
                eventId = eventId,
                notificationSmallIconUrl = notificationSmallIconUrl,
                notificationShowsAdMark = notificationShowsAdMark,
                couponContent = couponShortUrlList,
                entityId = entityId,
                mediaAttachmentUrl = mediaAttachmentUrl,
                currentScore = currentScore,
                matchTimer = matchTimer,
                groupWithPrevious = groupWithPrevious,
                pushImageUrl = ads?.imageUrl ?: matchCouponNotification?.firstNotNullOfOrNull { it.imageUrl },
            )
        } else {
            // Campaign notifications get no coupons, event id or actions, and their big image
            // comes only from the ad.
            createCampaignNotification(
                type = type,
                matchId = matchId,
                url = url,
                title = title ?: "",
                body = body,
                notificationSmallIconUrl = notificationSmallIconUrl,
                notificationShowsAdMark = notificationShowsAdMark,
                entityId = entityId,
                mediaAttachmentUrl = mediaAttachmentUrl,
                pushImageUrl = ads?.imageUrl
            )
        }
    }

    /**
     * Builds the notification shown after muting. It reopens the match with type GOAL, which adds
     * no view parameter, so the match opens at its default view. It alerts only once and offers
     * the unmute action on the given channel.
     */
    fun muteMatch(matchId: Long, eventId: Int?, channelId: String, header: String, body: String): Notification {
        val targetIntent = notificationIntentBuilder.createMatchIntent(matchId, eventId, null, NotificationType.GOAL)
        val pendingIntent = notificationIntentBuilder.createPendingIntent(matchId, targetIntent)
        return notificationBuilder
            .setNotificationData(piMatch = pendingIntent, header = header, body = body, icon = 2131231294)
            .setOnlyAlertOnce()
            .addAction(notificationIntentBuilder.createUnMuteAction(matchId, eventId, channelId, header))
            .build()
    }

    /**
     * Uses setLastMatchData with the tap target and match id instead of payload text, so no header
     * or body is passed in. It turns the duplicate check off and offers the mute and edit actions
     * again, as the match path does.
     */
    fun unmuteMatch(matchId: Long, eventId: Int?, channelId: String, header: String): Notification {
        val targetIntent = notificationIntentBuilder.createMatchIntent(matchId, eventId, null, NotificationType.GOAL)
        val pendingIntent = notificationIntentBuilder.createPendingIntent(matchId, targetIntent)
        return notificationBuilder
            .throwExceptionIfDuplicate(false)
            .setLastMatchData(pendingIntent, matchId)
            .setOnlyAlertOnce()
            .addAction(notificationIntentBuilder.createMuteAction(matchId, eventId, channelId, header))
            .addAction(notificationIntentBuilder.createEditAction(matchId))
            .build()
    }

}
