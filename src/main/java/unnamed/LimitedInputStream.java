/*
 * Wraps an InputStream so that at most remaining bytes can be read or skipped through it. Every
 * read, skip and available call is clamped to that counter, which drops by the number of bytes
 * actually returned.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Bytes still allowed. Once it reaches zero or below, both read methods report end of stream
     * even if the wrapped stream has more.
     */
    public int remaining;

    public LimitedInputStream(InputStream stream, int remaining) {
        super(stream);
        this.remaining = remaining;
    }

    @Override
    public final int available() throws IOException {
        return Math.min(super.available(), remaining);
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        if (remaining <= 0) {
            return -1;
        }

        // Requests no more than what is left; e.g. remaining 10 and byteCount 64 asks the wrapped
        // stream for 10 bytes.
        final int num = super.read(buffer, byteOffset, Math.min(byteCount, remaining));
        if (num >= 0) {
            remaining -= num;
        }
        return num;
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        final int num = (int) super.skip(Math.min(byteCount, remaining));
        if (num >= 0) {
            remaining -= num;
        }
        return num;
    }

    @Override
    public final int read() throws IOException {
        if (remaining <= 0) {
            return -1;
        }

        final int result = super.read();
        if (result >= 0) {
            --remaining;
        }
        return result;
    }
}
