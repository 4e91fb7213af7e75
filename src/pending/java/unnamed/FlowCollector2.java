/*
 * Declares emit, which takes a value and a Continuation2 and returns an Object.
 */
package unnamed;

public interface FlowCollector2 {
	public Object emit(Object data, Continuation2 callback);
}
