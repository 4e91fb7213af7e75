/*
 * Abstract base for ListenerContract implementations that adds no members of its own.
 */
package unnamed;

public abstract class BaseListener implements ListenerContract {
}
