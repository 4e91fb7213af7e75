/*
 * Callback contract with a start notification and a stop notification.
 */
package unnamed;

public interface Listener2 {
    void onStart();

    void onStop();
}
