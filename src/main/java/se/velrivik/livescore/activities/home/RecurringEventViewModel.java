/*
 * Base view model that calls recurringEvent on a timer while a lifecycle owner is resumed.
 * fetchRecurring stores the interval and subscribes to the owner's lifecycle. onResume starts a
 * one-thread scheduler that fires at once, then waits the interval after each run ends, and
 * onPause shuts it down. fetchRecurring must come before the first resume, since the interval is
 * unboxed there.
 */
package se.velrivik.livescore.activities.home;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class RecurringEventViewModel extends ViewModel implements DefaultLifecycleObserver {

    private ScheduledThreadPoolExecutor executor;
    private Integer refreshIntervalSeconds;

    public abstract void recurringEvent();

    public void fetchRecurring(LifecycleOwner lifecycleOwner, Integer refreshIntervalSeconds) {
        this.refreshIntervalSeconds = refreshIntervalSeconds;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * shutdown lets a run in progress finish but starts no more; a new executor is created on the
     * next resume.
     */
    @Override public void onPause(LifecycleOwner owner) {
        executor.shutdown();
    }

    @Override public void onResume(LifecycleOwner owner) {
        executor = new ScheduledThreadPoolExecutor(1);
        executor.scheduleWithFixedDelay(this::recurringEvent, 0, refreshIntervalSeconds, TimeUnit.SECONDS);
    }
}
