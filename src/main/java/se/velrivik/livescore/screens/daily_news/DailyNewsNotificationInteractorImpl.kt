/*
 * Implements the daily news notification contract on two separate stores: the DAILY_NEWS category
 * subscription, and a subscribed flag kept in data settings. Whether the notification is on is
 * read from the data source's stream of active subscriptions, while adding and removing go through
 * the repository. The subscription and the flag are not linked here, so adding or removing the
 * category leaves the flag as it was. Callers must write the flag themselves.
 */
package se.velrivik.livescore.screens.daily_news

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository
import se.velrivik.livescore.schedulers.SchedulersFactory

internal class DailyNewsNotificationInteractorImpl(
    private val notificationSubscriptionRepository: NotificationSubscriptionRepository,
    private val notificationSubscriptionsDataSource: NotificationSubscriptionsDataSource,
    private val dataSettings: DataSettings,
    private val schedulers: SchedulersFactory
) : DailyNewsNotificationInteractor {

    override fun observeNotificationsEnabled(): Observable<Boolean> {
        // Maps each emitted list of active subscriptions to its categories and emits true only if
        // DAILY_NEWS is among them; an empty list emits false.
        return notificationSubscriptionsDataSource.observeAllActiveNotificationSubscriptions().map { entities -> entities.map { it.notificationCategory } }
            .map { it.contains(NotificationCategory.DAILY_NEWS) }
    }

    override fun addNotifications(): Completable = notificationSubscriptionRepository.addCustomNotificationCategory(NotificationCategory.DAILY_NEWS)

    override fun removeNotifications(): Completable = notificationSubscriptionRepository.removeCustomNotificationCategory(NotificationCategory.DAILY_NEWS)

    override fun saveHasSubscribedForDailyNewsNotificationsFlag(subscribed: Boolean): Completable {
        // The settings write is deferred until subscription and runs on the io scheduler, so
        // nothing is stored unless the Completable is subscribed.
        return Completable
            .fromCallable { dataSettings.setSubscribedForDailyNewsNotifications(subscribed) }
            .subscribeOn(schedulers.io())
    }

    override fun getHasSubscribedForDailyNewsNotifications(): Single<Boolean> {
        // Reads the flag lazily on the io scheduler, once for each subscriber.
        return Single
            .fromCallable { dataSettings.hasSubscribedForDailyNewsNotifications() }
            .subscribeOn(schedulers.io())
    }
}
