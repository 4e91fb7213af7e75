/*
 * Declares three parameterless void callbacks that any implementing class must supply.
 */
package unnamed;

public interface PlaybackCallbacks {
    void b();

    void d();

    void i();
}
