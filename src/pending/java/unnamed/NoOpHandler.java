/*
 * Adds no members, so it uses ActionHandler's defaults, if any.
 */
package unnamed;

public final class NoOpHandler implements ActionHandler {
}
