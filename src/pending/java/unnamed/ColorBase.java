/*
 * Abstract base that extends vp2 and adds no members.
 */
package unnamed;

public abstract class ColorBase extends vp2 {
}
