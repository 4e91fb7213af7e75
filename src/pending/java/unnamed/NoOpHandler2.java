/*
 * Final class that implements mv7 and declares no members of its own.
 */
package unnamed;

public final class NoOpHandler2 implements mv7 {
}
