/*
 * Declares an annotation with no elements; default class retention applies.
 */
package unnamed;

public @interface MarkerAnnotation {}
