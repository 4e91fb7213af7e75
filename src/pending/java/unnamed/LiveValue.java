/*
 * Observable value holder. setValue, on the main thread, raises a version and passes the new value
 * to each active observer whose last seen version is lower. postValue, from any thread, stores a
 * pending value and schedules dispatchTaskRunnable on the main thread only when no value was
 * pending. dispatchingValue guards against re-entry: a dispatch started during another only sets a
 * flag, and the running loop then restarts its pass over the observers. data is the pending slot
 * shared across threads under dataLock, while activeData and version hold the delivered state.
 */
package unnamed;

import android.os.Looper;

import java.util.Map;

public class LiveValue {
    /**
     * Sentinel meaning that no posted value is pending; it is compared by identity.
     */
    public static final Object LIVE_NULL_VALUE = new Object();
    public volatile Object activeData;
    public volatile Object data;
    public final SwitchRunnable dispatchTaskRunnable;
    public boolean dispatching;
    public boolean dispatchInvalidated;
    public boolean dispatchInvalidatedFlag;
    public final Object dataLock = new Object();
    public final ObserverRegistry observerMap = new ObserverRegistry();
    public int activeCount = 0;
    public int version;

    /**
     * Starts with ServiceHub.nullCodecB as the current value at version 0, while the no-argument
     * constructor starts with no value at version -1; the int parameter is not read.
     */
    public LiveValue(int i) {
        Object value = ServiceHub.nullCodecB;
        this.data = LIVE_NULL_VALUE;
        this.dispatchTaskRunnable = new SwitchRunnable(this, (byte) 4);
        this.activeData = value;
        this.version = 0;
    }

    public final void dispatchingValue(ObserverEntry entry) {
        // Re-entrant call from inside an observer: it only records that another pass is needed,
        // and the outer loop does that pass.
        if (this.dispatching) {
            this.dispatchInvalidatedFlag = true;
            return;
        }
        this.dispatching = true;
        do {
            this.dispatchInvalidatedFlag = false;
            if (entry != null) {
                if (entry.active) {
                    // An observer is notified only if it is active and behind the current version.
                    // lastVersion is updated before onChanged, so a nested dispatch does not
                    // notify it twice for the same version.
                    int lastVersion = entry.lastVersion;
                    int version = this.version;
                    if (lastVersion < version) {
                        entry.lastVersion = version;
                        entry.observer.onChanged(this.activeData);
                    }
                }
                // A single-entry dispatch makes one pass. If that pass was invalidated meanwhile,
                // the next pass covers all observers, because entry is now null.
                entry = null;
            } else {
                ObserverRegistry registry = this.observerMap;
                registry.getClass();
                LinkedNodeIterator linkedNodeIterator = new LinkedNodeIterator(registry);
                registry.activeIterators.put(linkedNodeIterator, Boolean.FALSE);
                while (linkedNodeIterator.hasNext()) {
                    ObserverEntry current = (ObserverEntry) ((Map.Entry) linkedNodeIterator.next()).getValue();
                    if (current.active) {
                        int lastVersion = current.lastVersion;
                        int version = this.version;
                        if (lastVersion < version) {
                            current.lastVersion = version;
                            current.observer.onChanged(this.activeData);
                        }
                    }
                    // A nested dispatch during this pass cuts it short; the do-while then starts a
                    // fresh pass from the first observer with the latest version.
                    if (this.dispatchInvalidatedFlag) {
                        break;
                    }
                }
            }
        } while (this.dispatchInvalidatedFlag);
        this.dispatching = false;
    }

    public final void postValue(Object value) {
        boolean postTask;
        synchronized (this.dataLock) {
            // A task is posted only when no value was pending. Later posts made before that task
            // runs only replace data, so several posts share one task.
            postTask = this.data == LIVE_NULL_VALUE;
            this.data = value;
        }
        if (postTask) {
            TaskExecutors executors = TaskExecutors.getInstance();
            SwitchRunnable runnable = this.dispatchTaskRunnable;
            MainThreadExecutor executor = executors.delegate;
            // Double-checked creation of the main-looper Handler under the executor's lock, so
            // concurrent callers create it only once.
            if (executor.mainHandler == null) {
                Object lock = executor.lock;
                synchronized (lock) {
                    if (executor.mainHandler == null) {
                        executor.mainHandler = MainThreadExecutor.createHandler(Looper.getMainLooper());
                    }
                }
            }
            executor.mainHandler.post(runnable);
        }
    }

    public final void setValue(Object obj) {
        assertMainThread("setValue");
        // The version rises before dispatch. For example, at version 0 an active observer with
        // lastVersion 0 is notified once the version becomes 1, and then records 1.
        this.version++;
        this.activeData = obj;
        dispatchingValue(null);
    }

    public static void assertMainThread(String methodName) {
        TaskExecutors.getInstance().getClass();
        // Compares the main looper's thread with the caller's thread; off the main thread, the
        // violation is passed to ThreadChecks.reportViolation with the method name in the message.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return;
        }
        ThreadChecks.reportViolation(TextJoin.join("Cannot invoke ", methodName, " on a background thread"));
    }

    /**
     * No initial value: activeData is the sentinel and the version is -1.
     */
    public LiveValue() {
        Object value = LIVE_NULL_VALUE;
        this.data = LIVE_NULL_VALUE;
        this.dispatchTaskRunnable = new SwitchRunnable(this, (byte) 4);
        this.activeData = value;
        this.version = -1;
    }
}
