/*
 * Holds one shared DefaultState, built with argument 0, for callers to reuse.
 */
package unnamed;

public abstract class Defaults3 {
    public static final DefaultState defaultInstance = new DefaultState(0);
}
