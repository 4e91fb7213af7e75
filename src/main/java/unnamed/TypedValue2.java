/*
 * A contract for any object that reports an integer type code through getType.
 */
package unnamed;

public interface TypedValue2 {
    int getType();
}
