/*
 * Abstract source whose subclasses build a FloatRect on request.
 */
package unnamed;

public abstract class ContentFactory {
	public abstract FloatRect createContent();
}
