/*
 * Listener whose start, stop and event callbacks default to no-ops; the others are required.
 */
package unnamed;

public interface Listener3 {
    default void onStart() {}
    default void onStop() {}

    default void onEvent(ListenerEvent event) {}

    void onCreate();
    void onDestroy();

    void onResult(SessionCallback callback);
}
