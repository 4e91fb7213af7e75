/*
 * Runs a one-time migration of legacy subscriptions to RevenueCat when the application starts. The
 * legacy cached subscription is read first. If its status is not NotSubscribed and the fetched
 * subscription details report it inactive, purchases are restored. Each branch yields a
 * RevenueCatMigrationResult: NotNeeded, Success or Error. Whatever the result, the legacy
 * subscription database is then deleted and that outcome is attached to the result. The result is
 * tracked on the io scheduler and, for a subscribed user whose migration failed, shown as a toast
 * on the main thread.
 */
package se.velrivik.livescore.subscription.application_task

import android.app.Application
import android.widget.Toast
import arrow.core.Either
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import logging.Logger
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.revenue_cat_migration.RevenueCatMigrationError
import se.velrivik.livescore.analytics.events.crashlytics.revenue_cat_migration.RevenueCatMigrationSuccess
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.domain.Subscription
import se.velrivik.livescore.domain.SubscriptionStatus
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.subscription.R
import se.velrivik.livescore.subscription.interactor.RestorePurchasesInteractor
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor
import se.velrivik.livescore.subscription.model.RevenueCatMigrationResult
import se.velrivik.livescore.subscription.repository.LegacySubscriptionRepository
import se.velrivik.livescore.subscription.util.RevenueCatMigrationException
import se.velrivik.livescore.utils.android.Toasts
import se.velrivik.livescore.utils.kotlin.exhaustive

/**
 * Task is used to migrate existing subscriptions to RevenueCat
 * (by "restoring" user's purchases)
 *
 * In case migrating subscription to RevenueCat failed, we
 * - Show error to subscribed users
 * - Report error to analytics
 *
 * migrationSettings.migratedToRevenueCat is set to true whatever the outcome, so the migration runs only once
 */
class RevenueCatMigrationTask(
    private val subscriptionInteractor: SubscriptionInteractor,
    private val legacySubscriptionRepository: LegacySubscriptionRepository,
    private val restorePurchasesInteractor: RestorePurchasesInteractor,
    private val migrationSettings: MigrationSettings,
    private val analyticsEngine: AnalyticsEngine,
    private val schedulers: SchedulersFactory
) : ApplicationTask {

    /**
     * Holds the subscription to the migration chain started in start.
     */
    private val disposables = CompositeDisposable()

    override fun start(app: Application) {
        // The whole chain is gated by this persisted flag, so a later start call does nothing once
        // it is true.
        if (!migrationSettings.migratedToRevenueCat) {
            Logger.debug("Checking if migration needed")

            // A Left from the legacy read becomes an Error with a null cached status. Because
            // showToastIfError requires Subscribed, that failure is tracked but never shown to the
            // user.
            disposables += legacySubscriptionRepository.getLegacySubscription()
                .flatMap { legacyCachedSubscriptionOrCachedSubscriptionRefreshError ->
                    when (legacyCachedSubscriptionOrCachedSubscriptionRefreshError) {
                        is Either.Left -> Single.just(
                            RevenueCatMigrationResult.Error(
                                cachedSubscriptionStatus = null,
                                error = wrapIntoMigrationException(legacyCachedSubscriptionOrCachedSubscriptionRefreshError.a, cachedSubscriptionStatus = null)
                            )
                        )
                        is Either.Right -> migrateSubscriptionIfNeeded(legacyCachedSubscriptionOrCachedSubscriptionRefreshError.b)
                    }
                }
                .flatMap { migrationResult ->
                    deleteSubscriptionDatabase(
                        app = app,
                        result = migrationResult
                    )
                }
                .doOnSuccess { migrationResult -> trackMigrationResult(result = migrationResult) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .doOnSuccess { result -> showToastIfError(app = app, result = result) }
                .subscribe()

            // The flag is written synchronously right after subscribing, before the asynchronous
            // chain has produced a result.
            migrationSettings.migratedToRevenueCat = true
        }
    }

    /**
     * Returns the incoming result with setDeletedDatabase applied. The flag is true when the
     * database was deleted or was never present, and false when deleteDatabase returns false or
     * the callable throws, because onErrorReturn turns any exception into false so tracking still
     * runs.
     */
    private fun deleteSubscriptionDatabase(app: Application, result: RevenueCatMigrationResult): Single<RevenueCatMigrationResult> {
        return Single.fromCallable {
            // Only a database whose name exactly matches this file name is deleted.
            val dbFileName = app.databaseList().firstOrNull { it == "subscription-database.db" }
            if (dbFileName != null) {
                val deletionReuslt = app.deleteDatabase(dbFileName)
                Logger.debug("$dbFileName deleted: $deletionReuslt")
                deletionReuslt
            } else {
                // A missing legacy database counts as already deleted.
                true
            }
        }
            .onErrorReturn { false }
            .subscribeOn(schedulers.io())
            .map(result::setDeletedDatabase)
    }

    /**
     * Decides whether a restore is needed and returns NotNeeded, Success or Error. Every result
     * carries the legacy cached status so later steps can choose whether to show a toast.
     */
    private fun migrateSubscriptionIfNeeded(subscription: Subscription): Single<RevenueCatMigrationResult> {
        val subscriptionStatus = subscription.status
        // A NotSubscribed legacy status returns NotNeeded without fetching subscription details.
        return if (subscriptionStatus != SubscriptionStatus.NotSubscribed) {
            subscriptionInteractor.getSubscriptionDetails()
                .flatMap { subscriptionDetailsOrError ->
                    when (subscriptionDetailsOrError) {
                        is Either.Right -> {
                            // Only an inactive subscription triggers a restore. For example, a
                            // cached status of Subscribed with isActive false calls
                            // restorePurchases, while isActive true yields NotNeeded.
                            if (!subscriptionDetailsOrError.b.isActive) {
                                Logger.debug("Need to migrate")
                                migrateSubscriptionToRevenueCat(subscriptionStatus)
                            } else {
                                Logger.debug("No need to migrate")
                                Single.just(RevenueCatMigrationResult.NotNeeded(cachedSubscriptionStatus = subscriptionStatus))
                            }
                        }
                        is Either.Left -> {
                            // The cached status is kept in the Error, so a legacy Subscribed user
                            // whose details fetch fails still sees the toast.
                            Logger.debug("Failed to get subscription details")
                            Single.just(
                                RevenueCatMigrationResult.Error(
                                    cachedSubscriptionStatus = subscriptionStatus,
                                    error = wrapIntoMigrationException(subscriptionDetailsOrError.a, subscriptionStatus)
                                )
                            )
                        }
                    }
                }
        } else {
            Single.just(RevenueCatMigrationResult.NotNeeded(cachedSubscriptionStatus = subscriptionStatus))
        }
    }

    /**
     * Any Right from restorePurchases counts as Success, whatever the restored details contain. A
     * Left becomes an Error that carries the cached status.
     */
    private fun migrateSubscriptionToRevenueCat(status: SubscriptionStatus): Single<RevenueCatMigrationResult> {
        return restorePurchasesInteractor.restorePurchases()
            .map { subscriptionDetailsOrError ->
                when (subscriptionDetailsOrError) {
                    is Either.Right -> RevenueCatMigrationResult.Success(cachedSubscriptionStatus = status)
                    is Either.Left -> RevenueCatMigrationResult.Error(
                        cachedSubscriptionStatus = status,
                        error = wrapIntoMigrationException(subscriptionDetailsOrError.a, status)
                    )
                }
            }
    }

    /**
     * Only the original message and the cached status are passed to the new exception, not the
     * original throwable.
     */
    private fun wrapIntoMigrationException(error: Throwable, cachedSubscriptionStatus: SubscriptionStatus?): RevenueCatMigrationException =
        RevenueCatMigrationException(
            cachedSubscriptionStatus = cachedSubscriptionStatus,
            originalMessage = error.message
        )

    private fun showToastIfError(app: Application, result: RevenueCatMigrationResult) {
        // The toast appears only when both conditions hold. An Error with any other status,
        // including null from a failed legacy read, stays silent.
        if (result is RevenueCatMigrationResult.Error && result.cachedSubscriptionStatus == SubscriptionStatus.Subscribed) {
            Toasts.showToast(app, R.string.revenue_cat_migration_error, Toast.LENGTH_LONG)
        }
    }

    private fun trackMigrationResult(result: RevenueCatMigrationResult) {
        // NotNeeded sends no analytics event. Success reports the cached status name, and Error is
        // logged and then tracked with the wrapped migration exception.
        Logger.debug("Migration result: $result")
        when (result) {
            is RevenueCatMigrationResult.NotNeeded -> {}
            is RevenueCatMigrationResult.Success -> analyticsEngine.track(RevenueCatMigrationSuccess(result.cachedSubscriptionStatus.name))
            is RevenueCatMigrationResult.Error -> {
                Logger.error(result.error)
                analyticsEngine.track(RevenueCatMigrationError(result.error))
            }
        }.exhaustive
    }
}
