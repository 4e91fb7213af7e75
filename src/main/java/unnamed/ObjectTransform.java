/*
 * Declares a single-method contract that maps any input object to an output object.
 */
package unnamed;

public interface ObjectTransform {
   Object apply(Object input);
}
