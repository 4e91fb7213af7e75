/*
 * Provides three distinct marker instances; the class holds no state, so only identity tells them
 * apart.
 */
package unnamed;

public final class Sentinel {
    public static final Sentinel FIRST = new Sentinel();
    public static final Sentinel SECOND = new Sentinel();
    public static final Sentinel THIRD = new Sentinel();
}
