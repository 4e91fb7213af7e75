/*
 * Final subclass of BaseVariant that adds no members of its own.
 */
package unnamed;

public final class FallbackSubclass extends BaseVariant {
}
