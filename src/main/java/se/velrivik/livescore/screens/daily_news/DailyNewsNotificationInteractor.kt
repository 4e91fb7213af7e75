/*
 * Declares the reactive contract for the daily news notification toggle: watching whether it is
 * on, adding or removing it, and saving and reading a subscribed flag.
 */
package se.velrivik.livescore.screens.daily_news

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface DailyNewsNotificationInteractor {
    fun observeNotificationsEnabled(): Observable<Boolean>
    fun addNotifications(): Completable
    fun removeNotifications(): Completable
    fun saveHasSubscribedForDailyNewsNotificationsFlag(subscribed: Boolean): Completable
    fun getHasSubscribedForDailyNewsNotifications(): Single<Boolean>
}
