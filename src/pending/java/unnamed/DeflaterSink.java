/*
 * Combines two sinks, chosen by kind. Kind 0 is built from a RealBufferedSink and a Deflater and
 * compresses every written byte into that sink. Kind 1 is built from a ConnectionInfo and passes
 * bytes unchanged to the connection's buffered sink. The source and sink fields change role with
 * kind: kind 0 stores the Deflater and the target sink, while kind 1 stores the connection and a
 * ForwardingTimeout around that sink's timeout. Each method switches on kind, so any change to a
 * field access must cast to the type that kind stores.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements ByteSink {
    /**
     * Both kinds set closed in close; kind 1 write and flush check it, while kind 0 checks it only
     * in close.
     */
    public boolean closed;

    public final Object source;

    public final Object sink;
    /**
     * The deflating constructor sets 0 and the connection constructor sets 1; every method sends
     * anything other than 0 to its default branch.
     */
    public final byte kind;

    public DeflaterSink(final RealBufferedSink sink, final Deflater deflater) {
        this.kind = 0;
        this.sink = sink;
        this.source = deflater;
    }

    @Override
    public final TimeoutConfig timeout() {
        switch (kind) {
            case 0:
                // Kind 0 exposes the target sink's own timeout; kind 1 returns the
                // ForwardingTimeout so close can detach it.
                return ((RealBufferedSink) sink).sink.timeout();
            default:
                return (ForwardingTimeout) sink;
        }
    }

    @Override
    public final void write(final BufferSource source, long byteCount) {
        switch (kind) {
            case 0:
                source.getClass();
                Checks.checkOffsetAndCount(source.size, 0L, byteCount);
                // Feeds each head segment's readable bytes to the deflater in place and drains the
                // output before consuming them. For example, with 10000 bytes and 8192 readable in
                // the head, the first pass takes 8192 and recycles the emptied head, and the
                // second takes 1808 from the next segment.
                while (byteCount > 0L) {
                    final Segment head = source.head;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(head);
                    final int min = (int) Math.min(byteCount, (long)(head.limit - head.pos));
                    ((Deflater) this.source).setInput(head.data, head.pos, min);
                    // Draining happens while head.data still belongs to the source buffer, because
                    // the deflater reads the array given to setInput when deflate runs.
                    this.writeDeflated(false);
                    source.size -= min;
                    head.pos += min;
                    if (head.pos == head.limit) {
                        source.head = head.pop();
                        SegmentPool.recycle(head);
                    }
                    byteCount -= min;
                }
                ((Deflater) this.source).setInput(RecentConversationsCard.EMPTY_BYTES, 0, 0);
                break;
            default:
                source.getClass();
                if (!this.closed) {
                    // Kind 1 checks the count against the source size and then writes the bytes
                    // straight through, with no framing.
                    OffsetChecks.checkOffsetAndCount(source.size, 0L, byteCount);
                    ((RealBufferedSink) ((ConnectionInfo) this.source).holder.sink).writeSource(source, byteCount);
                } else {
                    ChaCha20Poly1305ProtoSerialization.throwIllegalState("closed");
                }
                break;
        }
    }



    @Override
    public final void flush() {
        switch (kind) {
            case 0:
                // Mode 2 of Deflater.deflate is SYNC_FLUSH, so everything compressed so far
                // reaches the buffer before the target sink flushes.
                this.writeDeflated(true);
                ((RealBufferedSink) this.sink).flush();
                break;
            default:
                if (this.closed) {
                    return;
                }
                ((RealBufferedSink) ((ConnectionInfo) this.source).holder.sink).flush();
        }
    }

    /**
     * Deflates directly into the free tail space of the target buffer, assuming 8192-byte
     * segments; a segment with limit 3000 accepts up to 5192 bytes per pass. The loop ends only
     * when a pass yields nothing and the deflater needs input.
     */
    public void writeDeflated(final boolean syncFlush) {
        final RealBufferedSink realBufferedSink = (RealBufferedSink) this.sink;
        final BufferSource buffer = realBufferedSink.buffer;
        while (true) {
            final Segment writableSegment$default = buffer.writableSegment(1);
            final byte[] data = writableSegment$default.data;
            final int limit = writableSegment$default.limit;
            int deflated;
            try {
                if (syncFlush) {
                    deflated = ((Deflater) this.source).deflate(data, limit, 8192 - limit, 2);
                } else {
                    deflated = ((Deflater) this.source).deflate(data, limit, 8192 - limit);
                }
            } catch (final IllegalStateException | NullPointerException ex) {
                // An ended Deflater fails with these runtime exceptions, which are rethrown here
                // as an IOException.
                throw sneakyThrow(new IOException("Deflater already closed", (Throwable)ex));
            }
            // limit and buffer.size grow together so the segment and the buffer stay consistent
            // before full segments are emitted.
            if (deflated > 0) {
                writableSegment$default.limit += deflated;
                buffer.size += deflated;
                realBufferedSink.emitCompleteSegments();
            }
            else if (((Deflater) this.source).needsInput()) {
                // A segment that received no bytes is unlinked and recycled rather than left empty
                // in the buffer.
                if (writableSegment$default.pos == writableSegment$default.limit) {
                    buffer.head = writableSegment$default.pop();
                    SegmentPool.recycle(writableSegment$default);
                }
                break;
            }
        }
    }

    @Override
    public final void close() {
        switch (kind) {
            case 0:
                // finish, the final drain, end and the target close each run even if an earlier
                // step threw; only the first throwable is kept.
                if (!this.closed) {
                    final Deflater deflater = (Deflater) this.source;
                    Throwable t = null;
                    try {
                        ((Deflater) this.source).finish();
                        this.writeDeflated(false);
                        t = null;
                    }
                    catch (final Throwable t2) {
                        t = t2;
                    }
                    try {
                        deflater.end();
                    }
                    catch (final Throwable ex) {
                        if (t == null) {
                            t = ex;
                        }
                    }
                    try {
                        ((RealBufferedSink) sink).close();
                    }
                    catch (final Throwable ex2) {
                        if (t == null) {
                            t = ex2;
                        }
                    }
                    // closed is set before the rethrow, so a second close does nothing even after
                    // a failure.
                    this.closed = true;
                    if (t != null) {
                        throw sneakyThrow(t);
                    }
                    break;
                }
                break;
            default:
                if (this.closed) {
                    return;
                }
                // Unlike the chunked sink, kind 1 writes no trailer on close; it only detaches the
                // timeout and sets connection.state to 3.
                this.closed = true;
                final ConnectionInfo connection = (ConnectionInfo) this.source;
                final ForwardingTimeout forwardingTimeout = (ForwardingTimeout) this.sink;
                final TimeoutConfig delegate = forwardingTimeout.delegate;
                forwardingTimeout.delegate = TimeoutConfig.NONE;
                delegate.clearTimeout();
                delegate.clearDeadline();
                connection.state = 3;
                break;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "DeflaterSink(" + this.sink + ')';
            default:
                return super.toString();
        }
    }

    /**
     * Kind 1 keeps its ForwardingTimeout in the sink field, around the timeout of the connection's
     * underlying sink.
     */
    public DeflaterSink(ConnectionInfo connection) {
        this.kind = 1;
        this.source = connection;
        this.sink = new ForwardingTimeout(((RealBufferedSink)connection.holder.sink).sink.timeout());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown escapes unchanged; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
