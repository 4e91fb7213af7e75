/*
 * Callback that takes an int index and an object value.
 */
package unnamed;

public interface IntObjectConsumer {
	void accept(int index, Object value);
}
