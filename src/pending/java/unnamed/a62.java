/*
 * An AutoCloseable whose s method takes a forWrite flag, a two-argument block and a continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface a62 extends AutoCloseable {
    Object s(boolean forWrite, Function2 block, hc2 cont);
}
