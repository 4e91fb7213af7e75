/*
 * Declares one no-argument method, copy, that returns an Object; each implementer defines what it
 * yields.
 */
package unnamed;

public interface Copyable {
  Object copy();
}
