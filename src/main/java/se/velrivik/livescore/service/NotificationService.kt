package se.velrivik.livescore.service

import se.velrivik.livescore.model.MatchNotification
import se.velrivik.livescore.sql.NotificationDao

class NotificationService(private val notificationDao: NotificationDao) {

    /**
     * If the read throws, setTransactionSuccessful is skipped and the finally block ends the
     * transaction without marking it successful.
     */
    fun getAllNotificationsForMatch(id: Long): List<MatchNotification> {
        val database = notificationDao.getDatabase()
        database.beginTransactionNonExclusive()
        try {
            val matchNotifications = notificationDao.getNotificationsForMatch(id)
            database.setTransactionSuccessful()
            return matchNotifications
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The insert is committed only when it returns normally; an exception leaves the transaction
     * unmarked.
     */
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
}
