/*
 * Gives EventCallback implementations a shared abstract base that adds no members of its own.
 */
package unnamed;

public abstract class AbstractEventHandler implements EventCallback {
}
