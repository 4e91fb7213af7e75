/*
 * Single-method predicate that accepts or rejects an int value.
 */
package unnamed;

public interface IndexFilter {
   boolean accepts(int value);
}
