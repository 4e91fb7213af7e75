/*
 * A single shared PolicyBase instance, available as INSTANCE, that adds no members.
 */
package unnamed;

public final class NoOpPolicy extends PolicyBase {
    public static final NoOpPolicy INSTANCE = new NoOpPolicy();
}
