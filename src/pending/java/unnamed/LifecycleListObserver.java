/*
 * Adds one observer to a shared list on lifecycle events and removes it on ON_STOP; the contains
 * checks keep it from being added twice.
 */
package unnamed;

import java.util.List;

public final class LifecycleListObserver implements StateObserver {
    public final boolean addAlways;
    public final List observers;
    public final NavArguments observer;

    public LifecycleListObserver(NavArguments observer, List observers, boolean addAlways) {
        this.addAlways = addAlways;
        this.observers = observers;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(CoroutineOwner owner, LifecycleEvent event) {
        boolean addAlways = this.addAlways;
        List observers = this.observers;
        NavArguments observer = this.observer;
        // With addAlways, every event first re-adds it, so ON_STOP still ends with it removed and
        // the next event restores it.
        if (addAlways && !observers.contains(observer)) {
            observers.add(observer);
        }
        if (event == LifecycleEvent.ON_START && !observers.contains(observer)) {
            observers.add(observer);
        }
        if (event == LifecycleEvent.ON_STOP) {
            observers.remove(observer);
        }
    }
}
