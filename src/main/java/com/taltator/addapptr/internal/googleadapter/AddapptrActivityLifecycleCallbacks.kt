package com.taltator.addapptr.internal.googleadapter

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Stand-in for AATKit's AddapptrActivityLifecycleCallbacks (the AddApptr ad SDK, package renamed; not served): passes
 * the activities' resumes, pauses and destruction on to the rewarded adapter. It stands beside the adapters, not in
 * stubs/, because it calls the in-tree AddapptrEventRewarded.
 */
class AddapptrActivityLifecycleCallbacks(private val adapter: AddapptrEventRewarded) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) = adapter.onResume(activity)

    override fun onActivityPaused(activity: Activity) = adapter.onPause(activity)

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) = adapter.onDestroy(activity)
}
