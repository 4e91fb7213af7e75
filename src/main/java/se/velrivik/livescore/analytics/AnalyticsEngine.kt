/*
 * Fans out each tracked event to a fixed set of observers through one shared relay. Every observer
 * subscribes in the constructor, and any error an observer reports is logged and passed to the
 * crash tracker.
 */
package se.velrivik.livescore.analytics

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import logging.Logger
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker
import se.velrivik.livescore.analytics.events.Event

/**
 * Single entry point for app analytics: every tracked event is passed on to all registered
 * [EventObserver]s.
 */
interface AnalyticsEngine {
    fun track(event: Event)

    class Impl(
        observers: List<EventObserver>,
        private val crashlyticsTracker: CrashlyticsTracker
    ) : AnalyticsEngine {

        // Copied at construction, so later changes to the list the caller passed in do not change
        // who receives events.
        private val observers: List<EventObserver> = observers.toList()

        // The relay keeps no past events, so observers receive only events tracked after they
        // subscribed in init.
        private val eventRelay: PublishRelay<Event> = PublishRelay.create()

        private val disposables = CompositeDisposable()

        init {
            this.observers.forEach(this::subscribeEventObserver)
        }

        private fun logExceptionToAnalytics(e: Throwable) {
            Logger.d(e)
            crashlyticsTracker.trackException(e)
        }

        private fun subscribeEventObserver(observer: EventObserver) {
            disposables += observer.observe(eventRelay, this::logExceptionToAnalytics)
        }

        override fun track(event: Event) {
            eventRelay.accept(event)
        }
    }
}
