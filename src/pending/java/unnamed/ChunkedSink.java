/*
 * Writes a body onto a connection's buffered sink in HTTP/1.1 chunked transfer encoding. Each
 * non-empty write becomes one chunk, framed by its hexadecimal length and CRLFs. close ends the
 * body with the zero-length chunk, detaches the timeout and sets connection.state to 3. After
 * close, write goes to throwIllegalState and flush does nothing.
 */
package unnamed;

public final class ChunkedSink implements ByteSink {

    public boolean closed;
    public final ConnectionInfo connection;
    public final ForwardingTimeout timeout;

    public ChunkedSink(final ConnectionInfo connection) {
        this.connection = connection;
        // Wraps the underlying sink's timeout so close can later swap its delegate for NONE.
        this.timeout = new ForwardingTimeout(((RealBufferedSink) connection.holder.sink).sink.timeout());
    }

    @Override
    public final synchronized void close() {
        // close runs only once, so the terminating chunk is never written twice.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ((RealBufferedSink) this.connection.holder.sink).writeUtf8("0\r\n\r\n");
        final ForwardingTimeout timeout = this.timeout;
        final TimeoutConfig delegate = timeout.delegate;
        // The delegate is replaced with NONE before the old one is cleared, so later operations
        // through this sink see no timeout.
        timeout.delegate = TimeoutConfig.NONE;
        delegate.clearTimeout();
        delegate.clearDeadline();
        connection.state = 3;
    }

    @Override
    public final void flush() {
        synchronized (this) {
            if (!this.closed) {
                ((RealBufferedSink) this.connection.holder.sink).flush();
            }
        }
    }

    @Override
    public final TimeoutConfig timeout() {
        return this.timeout;
    }

    @Override
    public final void write(final BufferSource source, final long byteCount) {
        source.getClass();
        if (!this.closed) {
            // A zero-size chunk would mark the end of the body, so an empty write produces
            // nothing; 26 bytes are framed as "1a", CRLF, the bytes, CRLF.
            if (byteCount == 0L) {
                return;
            }
            final RealBufferedSink realBufferedSink = (RealBufferedSink) this.connection.holder.sink;
            if (!realBufferedSink.closed) {
                final BufferSource buffer = realBufferedSink.buffer;
                buffer.writeHexadecimalUnsignedLong(byteCount);
                realBufferedSink.emitCompleteSegments();
                realBufferedSink.writeUtf8("\r\n");
                realBufferedSink.writeSource(source, byteCount);
                realBufferedSink.writeUtf8("\r\n");
                return;
            }
            ChaCha20Poly1305ProtoSerialization.throwIllegalState("closed");
            return;
        }
        ChaCha20Poly1305ProtoSerialization.throwIllegalState("closed");
    }
}
