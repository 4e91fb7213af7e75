/*
 * Turns an Application's activity lifecycle callbacks into an RxJava Observable of
 * ActivityLifecycleEvent values. Each subscription registers its own callbacks object on the main
 * thread. Each callback logs the activity's class name and emits the matching event unless the
 * subscriber has disposed. Disposing unregisters that callbacks object on the main thread. The
 * stream never completes by itself, and only callbacks fired after subscribing are delivered.
 */
package se.velrivik.livescore.analytics.events.activity_lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.MainThreadDisposable

import logging.Logger

/**
 * The observable is cold: the create block runs once per subscriber. Two subscribers therefore
 * mean two registered listeners and two log lines for every callback.
 */
fun Application.activityLifecycleEvents(): Observable<ActivityLifecycleEvent> =
        Observable.create { emitter: ObservableEmitter<ActivityLifecycleEvent> ->
            MainThreadDisposable.verifyMainThread()

            val listener = object : Application.ActivityLifecycleCallbacks {
                // The bundle is null on a fresh start and holds the saved state when the activity
                // is re-created. It is passed on unchanged as outState.
                override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                    // If disposal happens off the main thread, the unregister is posted to the
                    // main thread. Callbacks can still arrive before it runs, and this check drops
                    // them.
                    if (!emitter.isDisposed) {
                        Logger.tag("ActivityLifecycleEvents").log("activity: ${getActivityName(activity)} was Created.")
                        emitter.onNext(
                                ActivityLifecycleEvent.Created(
                                        activity = activity,
                                        outState = bundle
                                )
                        )

                    }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    if (!emitter.isDisposed) {
                        Logger.tag("ActivityLifecycleEvents").log("activity: ${getActivityName(activity)} was Destroyed.")

                        emitter.onNext(
                                ActivityLifecycleEvent.Destroyed(
                                        activity = activity
                                )
                        )
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    if (!emitter.isDisposed) {
                        Logger.tag("ActivityLifecycleEvents").log("activity: ${getActivityName(activity)} was Paused.")

                        emitter.onNext(
                                ActivityLifecycleEvent.Paused(
                                        activity = activity
                                )
                        )
                    }
                }

                override fun onActivityResumed(activity: Activity) {
                    if (!emitter.isDisposed) {
                        Logger.tag("ActivityLifecycleEvents").log("activity: ${getActivityName(activity)} was Resumed.")

                        emitter.onNext(
                                ActivityLifecycleEvent.Resumed(
                                        activity = activity
                                )
                        )
                    }
                }

                // Unlike in Created, this bundle is never null: it is the one the activity is
                // writing its state into.
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    if (!emitter.isDisposed) {
                        Logger.tag("ActivityLifecycleEvents").log("activity: ${getActivityName(activity)} was in SavedInstanceState.")

                        emitter.onNext(
                                ActivityLifecycleEvent.SavedInstanceState(
                                        activity = activity,
                                        outState = outState
                                )
                        )
                    }
                }

                override fun onActivityStarted(activity: Activity) {
                    if (!emitter.isDisposed) {
                        Logger.tag("ActivityLifecycleEvents").log("activity: ${getActivityName(activity)} was Started.")

                        emitter.onNext(
                                ActivityLifecycleEvent.Started(
                                        activity = activity
                                )
                        )
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                    if (!emitter.isDisposed) {
                        Logger.tag("ActivityLifecycleEvents").log("activity: ${getActivityName(activity)} was Stopped.")

                        emitter.onNext(
                                ActivityLifecycleEvent.Stopped(
                                        activity = activity
                                )
                        )
                    }
                }
            }

            // Registration must come before setDisposable. If the emitter is already disposed,
            // setDisposable disposes at once, so the listener is removed instead of left
            // registered.
            registerActivityLifecycleCallbacks(listener)
            // MainThreadDisposable runs onDispose directly when disposed on the main thread and
            // otherwise posts it there. It runs it at most once, even if dispose is called again.
            emitter.setDisposable(object : MainThreadDisposable() {
                override fun onDispose() {
                    Logger.tag("ActivityLifecycleEvents").log("it's disposed")
                    unregisterActivityLifecycleCallbacks(listener)
                }
            })
        }

/**
 * Uses the runtime class's simple name, so a subclass reports its own name, not a declared base
 * type.
 */
fun getActivityName(activity: Activity): String = activity::class.java.simpleName
