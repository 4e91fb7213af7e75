/*
 * Streams one element's bytes out of a RingFileQueue's file, starting 4 bytes past the element's
 * position and wrapping around the ring as reads advance. Position and remaining are updated on
 * every read, and -1 is returned once the element's length is used up.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class QueueInputStream extends InputStream {
    public int position;
    public int remaining;
    public final RingFileQueue queue;

    public QueueInputStream(RingFileQueue queue, QueueElement element) {
        this.queue = queue;
        // The 4 bytes at the element's start are never returned by this stream.
        this.position = queue.wrapPosition(element.position + 4);
        this.remaining = element.length;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        RingFileQueue queue = this.queue;
        RandomAccessFile randomAccessFile = queue.raf;
        if (this.remaining == 0) {
            return -1;
        }
        randomAccessFile.seek(this.position);
        int read = randomAccessFile.read();
        this.position = queue.wrapPosition(this.position + 1);
        this.remaining--;
        return read;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        if (bArr != null) {
            // OR keeps the sign bit, so one test catches a negative offset or length; e.g. offset
            // 2 and length 5 into a 6-byte array throws because 5 > 4.
            if ((i | i2) < 0 || i2 > bArr.length - i) {
                throw new ArrayIndexOutOfBoundsException();
            }
            int i3 = this.remaining;
            if (i3 <= 0) {
                return -1;
            }
            // Clamps to what is left, e.g. asking for 100 bytes with 30 remaining copies and
            // returns 30.
            if (i2 > i3) {
                i2 = i3;
            }
            int i4 = this.position;
            RingFileQueue queue = this.queue;
            queue.readRing(i4, bArr, i, i2);
            this.position = queue.wrapPosition(this.position + i2);
            this.remaining -= i2;
            return i2;
        }
        // A null buffer goes to CryptoChecks.throwNullPointer with the name "buffer".
        CryptoChecks.throwNullPointer("buffer");
        return 0;
    }
}
