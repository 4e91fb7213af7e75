package se.velrivik.livescore.analytics.events.activity_lifecycle

import android.app.Activity
import android.os.Bundle
import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

/**
 * Activity lifecycle events. This class provides the list of activity-based events,
 * published upon Activity methods calls.
 */
sealed class ActivityLifecycleEvent private constructor(val activity: Activity) : AmazonEvent {

    /**
     * Redeclared abstract so each nested event must choose its own Amazon behaviour. The private
     * constructor limits subtypes to the classes below, so a when over them can be exhaustive.
     */
    override abstract fun accept(amazonTracker: AmazonTracker): Completable

    /**
     * Holds Activity name.
     */
    val activityName: String = getActivityName(activity)

    /**
     * Creation is the earliest point of activity existence from the external (activity info perspective) where
     * onCreate callback is called.
     *
     * @param activity is [Activity] instance that was just created.
     * @param outState is optional bundle where system may store activity data or bundle extracted from [Intent] used
     * to start the activity.
     */
    class Created(activity: Activity, val outState: Bundle?) : ActivityLifecycleEvent(activity) {

        // Every lifecycle event completes at once without touching the tracker, so subscribing to
        // any of them never records anything. activityName is taken from the activity when the
        // event is built.
        override fun accept(amazonTracker: AmazonTracker): Completable {
            return Completable.complete()
        }
    }

    /**
     * Start event means activity gained access to the input events and access to system resources.
     *
     * @param activity is [Activity] instance that was just started.
     */
    class Started(activity: Activity) : ActivityLifecycleEvent(activity) {

        override fun accept(amazonTracker: AmazonTracker): Completable {
            return Completable.complete()
        }
    }

    /**
     * Resume event indicates user now is in contact with the activity. User is able to interact with
     * activity through UI.
     *
     * @param activity is [Activity] instance that was just resumed.
     */
    class Resumed(activity: Activity) : ActivityLifecycleEvent(activity) {

        override fun accept(amazonTracker: AmazonTracker): Completable {
            return Completable.complete()
        }
    }

    /**
     * Paused point of Activity is when it loses the focus, but still may be partially visible.
     *
     * @param activity is [Activity] instance that was just paused.
     */
    class Paused(activity: Activity) : ActivityLifecycleEvent(activity) {

        override fun accept(amazonTracker: AmazonTracker): Completable {
            return Completable.complete()
        }
    }

    /**
     * Stopped event means user no longer sees activity, activity may release all resources that are not required
     * while it's invisible to user.
     *
     * @param activity is [Activity] instance that was just stopped.
     */
    class Stopped(activity: Activity) : ActivityLifecycleEvent(activity) {

        override fun accept(amazonTracker: AmazonTracker): Completable {
            return Completable.complete()
        }
    }

    /**
     * Destroyed event means Activity instance is scheduled for the destruction, wherever it's voluntary (by user
     * or programmatically) or not (due to the OS decision).
     *
     * @param activity is [Activity] instance that was just destroyed.
     */
    class Destroyed(activity: Activity) : ActivityLifecycleEvent(activity) {

        override fun accept(amazonTracker: AmazonTracker): Completable {
            return Completable.complete()
        }
    }

    /**
     * Save instance state event means Activity may receive bundle object where it may save its data.
     *
     * @param activity is [Activity] instance that saved its state.
     */
    class SavedInstanceState(activity: Activity, val outState: Bundle?) : ActivityLifecycleEvent(activity) {

        /**
         * outState is nullable and only carried along; like the other lifecycle events, nothing is
         * sent to the tracker.
         */
        override fun accept(amazonTracker: AmazonTracker): Completable {
            return Completable.complete()
        }
    }
}
