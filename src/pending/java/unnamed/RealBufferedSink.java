/*
 * Buffered writer in front of a byte sink. Each write appends to an in-memory buffer and then
 * sends only complete segments on, so a partial segment stays buffered until flush or close. flush
 * sends everything and then flushes the sink. close sends what is left, closes the sink and marks
 * this object closed even if either step fails. The other write methods go through the closed
 * check first.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedOutput {

    public final ByteSink sink;
    public final BufferSource buffer;
    public boolean closed;

    public RealBufferedSink(ByteSink sink) {
        // A null sink fails here with NullPointerException.
        sink.getClass();
        this.sink = sink;
        this.buffer = new BufferSource();
    }

    @Override
    public BufferedOutput write(byte[] source) {
        source.getClass();
        if (!this.closed) {
            this.buffer.writeBytes(source, 0, source.length);
            return this.emitCompleteSegments();
        } else {
            Checks.throwIllegalState("closed");
            return null;
        }
    }

    /**
     * Only bytes in complete segments are sent. If the count reports 8192 of 10000 buffered bytes,
     * 8192 are written and 1808 stay buffered.
     */
    public BufferedOutput emitCompleteSegments() {
        if (!this.closed) {
            BufferSource sink = this.buffer;
            long byteCount = sink.completeSegmentByteCount();

            if (byteCount > 0L) {
                this.sink.write(sink, byteCount);
            }

            return this;
        } else {
            Checks.throwIllegalState("closed");
            return null;
        }
    }

    @Override
    public BufferedOutput writeByte(int b) {
        if (!this.closed) {
            this.buffer.appendByte(b);
            return this.emitCompleteSegments();
        } else {
            Checks.throwIllegalState("closed");
            return null;
        }
    }

    public BufferedOutput writeInt(int i) {
        if (!this.closed) {
            this.buffer.appendInt(i);
            return this.emitCompleteSegments();
        } else {
            Checks.throwIllegalState("closed");
            return null;
        }
    }

    @Override
    public long writeAll(ByteSource source) {
        source.getClass();
        long totalBytesRead = 0L;

        long readCount;
        while((readCount = source.read(this.buffer, 8192L)) != -1L) {
            totalBytesRead += readCount;
            this.emitCompleteSegments();
        }

        return totalBytesRead;
    }

    @Override
    public BufferedOutput writeUtf8(String string) {
        string.getClass();
        if (!this.closed) {
            this.buffer.appendUtf8(string);
            return this.emitCompleteSegments();
        } else {
            Checks.throwIllegalState("closed");
            return null;
        }
    }

    @Override
    public BufferedOutput write(byte[] source, int offset, int byteCount) {
        source.getClass();
        if (!this.closed) {
            this.buffer.writeBytes(source, offset, byteCount);
            return this.emitCompleteSegments();
        } else {
            Checks.throwIllegalState("closed");
            return null;
        }
    }

    @Override
    public BufferedOutput writeLong(long j) {
        if (!this.closed) {
            this.buffer.appendLong(j);
            return this.emitCompleteSegments();
        } else {
            Checks.throwIllegalState("closed");
            return null;
        }
    }

    /**
     * Moves load bytes from the given buffer into this one, then sends any complete segments.
     */
    @Override
    public void write(BufferSource sink, long load) {
        sink.getClass();
        if (!this.closed) {
            this.buffer.write(sink, load);
            this.emitCompleteSegments();
        } else {
            Checks.throwIllegalState("closed");
        }
    }

    @Override
    public BufferedOutput writeByteString(Ping byteString) {
        byteString.getClass();
        if (!this.closed) {
            this.buffer.appendByteString(byteString);
            return this.emitCompleteSegments();
        } else {
            Checks.throwIllegalState("closed");
            return null;
        }
    }

    @Override
    public int write(ByteBuffer source) {
        source.getClass();
        if (!this.closed) {
            // written is the number of bytes taken from the ByteBuffer; it is returned after
            // complete segments have been sent.
            int written = this.buffer.write(source);
            this.emitCompleteSegments();
            return written;
        } else {
            Checks.throwIllegalState("closed");
            return 0;
        }
    }

    /**
     * Unlike emitCompleteSegments, this also sends a partial segment, then flushes the sink.
     */
    @Override
    public void flush() {
        if (!this.closed) {
            ByteSink sink = this.sink;
            BufferSource buffer = this.buffer;
            long size = buffer.size;
            if (size > 0L) {
                sink.write(buffer, size);
            }

            sink.flush();
        } else {
            Checks.throwIllegalState("closed");
        }
    }

    @Override
    public BufferSource buffer() {
        return this.buffer;
    }

    @Override
    public TimeoutConfig timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("buffer(");
        builder.append(this.sink);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public void close() {
        Throwable thrown = null;
        // Closing an already closed sink does nothing.
        if (!this.closed) {

            // A write failure does not stop the sink from being closed; if both steps fail, the
            // write error is the one kept.
            try {
                BufferSource buffer = this.buffer;
                long byteCount = buffer.size;

                if (byteCount > 0L) {
                    this.sink.write(buffer, byteCount);
                }
            } catch (Throwable writeError) {
                thrown = writeError;
            }

            try {
                this.sink.close();
            } catch (Throwable closeError) {
                if (thrown == null) {
                    thrown = closeError;
                }
            }

            // closed is set before any rethrow, so later writes fail and a later close does
            // nothing even after a failed close.
            this.closed = true;
            if (thrown != null) {
                // sneakyThrow always throws, so the outer throw is never reached; the stored
                // throwable propagates with its own type.
                throw RealBufferedSink.<RuntimeException>sneakyThrow(thrown);
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
