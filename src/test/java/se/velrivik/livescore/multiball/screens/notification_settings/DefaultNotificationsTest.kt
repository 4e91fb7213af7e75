/*
 * Runs DefaultNotificationsViewModelImpl over the real NotificationSubscriptionRepositoryImpl and
 * NotificationSubscriptionServiceImpl. Every other dependency is a reflection proxy that throws on
 * any call. Stored default categories live in a BehaviorSubject: the proxied
 * NotificationDbInteractor adds to or removes from it, and the defaults data source reads and
 * observes it, so each write shows up in the next read. JUnit creates a new instance for each
 * test, so the subject always starts again with only the first category.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.multiball.persistence.core.database.data_source.DefaultNotificationCategoriesDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.notification.NotificationDbInteractor
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationToggleAction
import se.velrivik.livescore.notifications.NotificationSubscriptionRepositoryImpl
import se.velrivik.livescore.notifications.NotificationSubscriptionServiceImpl
import java.lang.reflect.Proxy
import se.velrivik.livescore.SameThreadSchedulers

/**
 * The default-notifications screen's view model over the app's notification repository and
 * service: a toggled category is stored and read back through the repository. The database side
 * is a list of stored default categories.
 */
class DefaultNotificationsTest {

    private val categories = NotificationCategory.fromEntityTypes(
        NotificationEntityType.TOURNAMENT, NotificationEntityType.TEAM, NotificationEntityType.MATCH, NotificationEntityType.PLAYER
    )
    /**
     * With only categories[0] stored, the first row starts checked and the second unchecked.
     */
    private val stored = BehaviorSubject.createDefault(listOf(categories[0]))
    /**
     * A test sets this flag to make exactly one write fail; the flag is reset as the failure is
     * returned.
     */
    private var failNextWrite = false

    /**
     * Reads the changed categories from the first argument of whichever method is called.
     */
    private val db = proxy<NotificationDbInteractor> { name, args ->
        @Suppress("UNCHECKED_CAST") val changed = args[0] as List<NotificationCategory>
        when {
            // The flag is checked before the method name, so an add or a remove fails alike while
            // it is set.
            failNextWrite -> Completable.error(IllegalStateException("write failed")).also { failNextWrite = false }
            // distinct keeps an already stored category from appearing twice. Subtracting the list
            // drops every given category.
            name == "addDefaultNotificationCategories" -> Completable.fromAction { stored.onNext((stored.value!! + changed).distinct()) }
            name == "removeDefaultNotificationCategories" -> Completable.fromAction { stored.onNext(stored.value!! - changed) }
            else -> error(name)
        }
    }
    private val defaults = object : DefaultNotificationCategoriesDataSource {
        // firstOrError gives the current stored list once, while the observable form emits again
        // on every write.
        override fun getDefaultNotificationCategories(): Single<List<NotificationCategory>> = stored.firstOrError()
        override fun observeDefaultNotificationCategories(): Observable<List<NotificationCategory>> = stored
    }
    private val analytics = object : AnalyticsEngine { override fun track(event: se.velrivik.livescore.analytics.events.Event) {} }
    /**
     * The arguments follow constructor order. A proxy that throws on every method marks a
     * dependency these tests must not reach, and a call to it fails the test with the method's
     * name.
     */
    private val repository = NotificationSubscriptionRepositoryImpl(
        proxy { name, _ -> error(name) }, SameThreadSchedulers, proxy { name, _ -> error(name) }, proxy { name, _ -> error(name) },
        proxy { name, _ -> error(name) }, defaults,
        NotificationSubscriptionServiceImpl(proxy { name, _ -> error(name) }, defaults, proxy { name, _ -> error(name) }, analytics, db),
        analytics
    )

    @Test
    fun toggledCategoryIsStoredAndReadBack() {
        val viewModel = DefaultNotificationsViewModelImpl(repository)
        val shown = viewModel.observeInitialDefaultNotifications().blockingFirst()
        assertEquals(listOf(true, false), shown.take(2).map { it.isChecked })

        // Checking the second row adds categories[1] through addDefaultNotificationCategories.
        viewModel.toggleActions.accept(NotificationToggleAction.SingleToggle(shown[1].copy(isChecked = true)))

        assertEquals(listOf(categories[0], categories[1]), repository.observeDefaultNotifications().blockingFirst())
    }

    @Test
    fun unselectingAllRemovesEveryDefaultCategory() {
        val viewModel = DefaultNotificationsViewModelImpl(repository)
        val allSelected = viewModel.observeAllSelected().test()

        viewModel.toggleActions.accept(NotificationToggleAction.ToggleAll(true))
        viewModel.toggleActions.accept(NotificationToggleAction.ToggleAll(false))

        assertEquals(emptyList<NotificationCategory>(), repository.observeDefaultNotifications().blockingFirst())
        // One emission per change: false at subscription, true after ToggleAll(true), and false
        // after ToggleAll(false).
        allSelected.assertValues(false, true, false)
    }

    @Test
    fun aFailedWriteLeavesLaterTogglesWorking() {
        val viewModel = DefaultNotificationsViewModelImpl(repository)
        val shown = viewModel.observeInitialDefaultNotifications().blockingFirst()

        failNextWrite = true
        // This write fails. The next toggle must still be handled, so categories[2] is stored and
        // categories[1] is not, showing the error did not end the toggle stream.
        viewModel.toggleActions.accept(NotificationToggleAction.SingleToggle(shown[1].copy(isChecked = true)))
        viewModel.toggleActions.accept(NotificationToggleAction.SingleToggle(shown[2].copy(isChecked = true)))

        assertEquals(listOf(categories[0], categories[2]), repository.observeDefaultNotifications().blockingFirst())
    }

    @Test
    fun aMatchWithoutRelatedEntitiesHasItsOwnCategories() {
        val own = listOf(categories[1])
        // Only observeNotificationCategoriesForEntity is answered, and its result is the entity's
        // own category list.
        val subscriptions = proxy<NotificationSubscriptionsDataSource> { name, _ ->
            if (name == "observeNotificationCategoriesForEntity") Observable.just(own) else error(name)
        }
        val repository = NotificationSubscriptionRepositoryImpl(
            proxy { name, _ -> error(name) }, SameThreadSchedulers, subscriptions, proxy { name, _ -> error(name) },
            proxy { name, _ -> error(name) }, defaults, proxy { name, _ -> error(name) }, analytics
        )

        val match = NotificationEntity(5001, NotificationEntityType.MATCH)
        assertEquals(own, repository.observeAllCategoriesActiveForEntity(match).blockingFirst())
    }

    /**
     * Builds a java.lang.reflect.Proxy for interface T that passes each call's method name and
     * arguments to call. args is null for methods without parameters, so an empty array is passed
     * in its place. reified is needed to reach T::class.java.
     */
    private inline fun <reified T> proxy(crossinline call: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            call(method.name, args ?: emptyArray())
        } as T
}
