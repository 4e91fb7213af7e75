/*
 * Wraps NotificationDao reads and writes of match notifications, each in its own database
 * transaction. It also forwards question contexts to SubscriptionService as subscriptions.
 */
package se.velrivik.livescore.service

import se.velrivik.livescore.model.MatchNotification
import se.velrivik.livescore.model.NotificationType
import se.velrivik.livescore.model.remote.ForzaQuestion
import se.velrivik.livescore.sql.NotificationDao

class NotificationService(private val notificationDao: NotificationDao, private val subscriptionService: SubscriptionService) {

    fun getAllNotificationsForMatch(id: Long): List<MatchNotification> {
        val database = notificationDao.getDatabase()
        // The transaction is marked successful only after the DAO call returns. If that call
        // throws, endTransaction in finally rolls it back and the exception propagates.
        database.beginTransactionNonExclusive()
        try {
            val matchNotifications = notificationDao.getNotificationsForMatch(id)
            database.setTransactionSuccessful()
            return matchNotifications
        } finally {
            database.endTransaction()
        }
    }

    fun putNotification(notification: MatchNotification) {
        val database = notificationDao.getDatabase()
        database.beginTransactionNonExclusive()
        try {
            notificationDao.insert(notification)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Used by MainActivity's question push: subscribes what each question is asked about (its match,
     * team or competition) to the type, as the subscription screens do.
     */
    fun updateSubscriptions(type: NotificationType, questions: Collection<ForzaQuestion>) {
        // Questions with a null context are skipped. Each remaining context gets its own subscribe
        // call, so a repeated context is subscribed again.
        questions.mapNotNull { it.context }.forEach { subscriptionService.subscribe(setOf(type), it) }
    }
}
