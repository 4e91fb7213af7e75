/*
 * Declares a function that combines two objects into one result.
 */
package unnamed;

public interface BinaryOp {
  Object apply(Object paramObject1, Object paramObject2);
}
