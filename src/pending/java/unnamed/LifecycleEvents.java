/*
 * Maps each lifecycle state to the event tied to it in one of three ways: leaving it, moving up
 * out of it, or arriving at it. Any state a switch does not list yields null.
 */
package unnamed;

public final class LifecycleEvents {
    /**
     * CREATED gives ON_DESTROY and RESUMED gives ON_PAUSE.
     */
    public static LifecycleEvent eventOnLeaving(LifecycleState state) {
        switch (state) {
            case CREATED:
                return LifecycleEvent.ON_DESTROY;
            case STARTED:
                return LifecycleEvent.ON_STOP;
            case RESUMED:
                return LifecycleEvent.ON_PAUSE;
            default:
                return null;
        }
    }

    /**
     * This is the event that moves up out of the state. CREATED gives ON_START and INITIALIZED
     * gives ON_CREATE, while RESUMED has none.
     */
    public static LifecycleEvent eventOnEntering(LifecycleState state) {
        switch (state) {
            case CREATED:
                return LifecycleEvent.ON_START;
            case STARTED:
                return LifecycleEvent.ON_RESUME;
            case INITIALIZED:
                return LifecycleEvent.ON_CREATE;
            default:
                return null;
        }
    }

    /**
     * This is the event that lands on the state, so STARTED gives ON_START rather than ON_RESUME.
     */
    public static LifecycleEvent eventOnReaching(LifecycleState state) {
        switch (state) {
            case CREATED:
                return LifecycleEvent.ON_CREATE;
            case STARTED:
                return LifecycleEvent.ON_START;
            case RESUMED:
                return LifecycleEvent.ON_RESUME;
            default:
                return null;
        }
    }
}
