/*
 * Contract for any object that can report a single int value.
 */
package unnamed;

public interface ValueHolder2 {
    int getValue();
}
