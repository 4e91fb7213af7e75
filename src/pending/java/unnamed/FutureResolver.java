/*
 * Single-method interface mapping an androidx.concurrent.futures.b argument to a result object.
 */
package unnamed;

public interface FutureResolver {
    Object resolve(androidx.concurrent.futures.b completer);
}
