/*
 * Declares three no-argument callbacks, start, stop and release, that implementers must supply.
 */
package unnamed;

public interface StateCallbacks {
    void start();

    void stop();

    void release();
}
