/*
 * Annotation type with no elements that only marks what carries it.
 */
package unnamed;

public @interface ForzaMarker {}
