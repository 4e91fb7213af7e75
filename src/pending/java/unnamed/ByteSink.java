/*
 * Closeable, flushable destination that takes a byte count from a BufferSource and exposes its
 * timeout settings.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
   void write(BufferSource source, long byteCount);

   @Override
   void flush();

   TimeoutConfig timeout();

   @Override
   void close();
}
