/*
 * Extends Density with a right-to-left flag and the current layout direction.
 */
package unnamed;

public interface RtlAwareLayout extends Density {
	boolean isRtl();

	LayoutDirection getLayoutDirection();
}
