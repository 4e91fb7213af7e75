/*
 * Closeable byte source whose read fills a Buffer with up to byteCount bytes.
 */
package unnamed;

public interface ReadableSource extends AutoCloseable {

   long read(Buffer sink, long byteCount);
}
