/*
 * Sample sink that discards everything it receives. Metadata and formats are ignored, written data
 * is skipped, and read data is pulled into a 4096-byte scratch buffer and dropped.
 */
package unnamed;

import java.io.EOFException;

public final class SampleDataReader implements SampleSink {
    public final byte[] buffer = new byte[4096];

    @Override // unnamed.SampleSink
    public final void sampleMetadata(long time, int flags, int size, int offset, CryptoData cryptoData) {}

    @Override // unnamed.SampleSink
    public final void writeSampleData(ParsableBuffer data, int length, int mode) {
        data.skipBytes(length);
    }

    @Override // unnamed.SampleSink
    public final int readSampleData(DataReader reader, int length, boolean allowEndOfInput) {
        try {
            byte[] bArr = this.buffer;
            // Reads at most 4096 bytes per call, so a caller wanting more must call again; the
            // count actually read is returned.
            int iRead = reader.read(bArr, 0, Math.min(bArr.length, length));
            if (iRead != -1) {
                return iRead;
            }
            // End of input gives -1 only when allowed; otherwise an EOFException is thrown and
            // passes through the catch unchanged.
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.SampleSink
    public final void format(TrackFormat trackFormat) {}

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
