/*
 * Owns an in-memory buffer and, except in mode 1, a raw Deflater that writes into that buffer
 * through a DeflaterSink; close releases the compressor according to the mode.
 */
package unnamed;

import java.io.Closeable;
import java.util.zip.Deflater;

public final class DeflatingSink implements Closeable {

    public final byte mode;
    public final boolean syncFlush;
    public final BufferSource buffer;
    public Closeable sink;
    public Object deflater;

    public DeflatingSink(byte mode, boolean syncFlush) {
        this.mode = mode;
        // Mode 1 only allocates the buffer; sink and deflater stay null here.
        switch (mode) {
            case 1:
                this.syncFlush = syncFlush;
                this.buffer = new BufferSource();
                return;
            default:
                this.syncFlush = syncFlush;
                BufferSource bufferSink = new BufferSource();
                this.buffer = bufferSink;
                // Raw deflate stream (no zlib header) at the default compression level
                Deflater deflater = new Deflater(-1, true);
                this.deflater = deflater;
                this.sink = new DeflaterSink(new RealBufferedSink(bufferSink), deflater);
                return;
        }
    }

    @Override
    public final void close() {
        // Mode 0 always got a sink in the constructor, so it is closed without a null check; other
        // modes allow a null sink, as in mode 1, and clear both references afterwards.
        switch (mode) {
            case 0: {
                ((DeflaterSink) sink).close();
                return;
            }
            default: {
                DeflaterSink sink = (DeflaterSink) this.sink;
                if (sink != null) {
                    sink.close();
                }
                this.sink = null;
                this.deflater = null;
                return;
            }
        }
    }
}
