/*
 * Holds a single logger tagged ResponseObserver, created once when the class loads.
 */
package unnamed;

public abstract class ResponseObserverLogs {
    public static final Engine logger = TaskWrappers.createTaskWrapper("ResponseObserver", ResponseObserverProvider.INSTANCE, new SwitchFunction1((byte)25));

    public static final Engine getLogger() {
        return logger;
    }
}
