/*
 * Wraps an output stream so that each write, flush and close goes to the delegate, while a running
 * byte count is kept and reported to the metrics recorder after each successful write. On close,
 * the last count is recorded if any write happened, the clock's time is set as the end time on the
 * recorder's builder, and then the delegate is closed. Any IOException from the delegate is passed
 * to ProgramUtils.forwardState with the clock and recorder, then rethrown unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class ByteCountingOutputStream extends OutputStream {
    public final OutputStream delegate;
    public final MetricsRecorder metrics;
    public final Clock clock;
    /**
     * -1 means nothing has been counted yet. close records a byte count only when the value is no
     * longer -1.
     */
    public long bytesWritten = -1;

    public ByteCountingOutputStream(OutputStream delegate, MetricsRecorder metrics, Clock clock) {
        this.delegate = delegate;
        this.metrics = metrics;
        this.clock = clock;
    }

    @Override
    public final void close() throws IOException {
        long bytesWritten = this.bytesWritten;
        MetricsRecorder metrics = this.metrics;
        // A stream closed after no writes skips recordBytes. A zero-length write still moves -1 to
        // 0, so close would then record 0.
        if (bytesWritten != -1) {
            metrics.recordBytes(bytesWritten);
        }
        // The end time is set before the delegate is closed, so it is recorded even when close
        // throws.
        long now = this.clock.now();
        MetricsBuilder builder = metrics.builder;
        builder.copyOnWrite();
        ((MetricsMessage) builder.instance).setEndTime(now);
        try {
            delegate.close();
        } catch (IOException e) {
            // The same exception is rethrown after forwarding, so callers still see the delegate's
            // failure.
            unnamed.ProgramUtils.forwardState(clock, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final void flush() throws IOException {
        try {
            delegate.flush();
        } catch (IOException e) {
            unnamed.ProgramUtils.forwardState(clock, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final void write(int oneByte) throws IOException {
        MetricsRecorder metrics = this.metrics;
        try {
            delegate.write(oneByte);
            // The count grows only after the delegate accepts the bytes, so a failed write is
            // never counted.
            metrics.recordBytes(bytesWritten = (bytesWritten == -1 ? 0 : bytesWritten) + 1);
        } catch (IOException e) {
            unnamed.ProgramUtils.forwardState(clock, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final void write(byte[] b) throws IOException {
        MetricsRecorder metrics = this.metrics;
        try {
            delegate.write(b);
            // Example: a first write of 5 bytes turns -1 into 0 + 5 = 5, and a later 3-byte write
            // makes it 8.
            bytesWritten = (bytesWritten == -1 ? 0 : bytesWritten) + b.length;
            metrics.recordBytes(bytesWritten);
        } catch (IOException e) {
            unnamed.ProgramUtils.forwardState(clock, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        MetricsRecorder metrics = this.metrics;
        try {
            delegate.write(b, off, len);
            // Only len is added. The offset changes which bytes are written, not how many.
            bytesWritten = (bytesWritten == -1 ? 0 : bytesWritten) + len;
            metrics.recordBytes(bytesWritten);
        } catch (IOException e) {
            unnamed.ProgramUtils.forwardState(clock, metrics, metrics);
            throw e;
        }
    }
}
