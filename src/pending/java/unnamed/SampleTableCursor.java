/*
 * Steps two tables in lockstep. Each advance reads the next value from chunkTable into
 * sampleOffset, either little-endian or big-endian depending on the flag. Whenever the step index
 * reaches the next boundary, it reads a new chunkIndex and the following boundary from
 * sampleSizeTable. sampleCount limits the number of steps, and chunksRemaining counts the boundary
 * entries still to read.
 */
package unnamed;

import androidx.media3.common.ParserException;

public final class SampleTableCursor {
    public int chunkIndex;
    public final ByteReader chunkTable;
    public int chunksRemaining;
    public final int sampleCount;
    public int sampleIndex;
    public long sampleOffset;
    public final ByteReader sampleSizeTable;
    /**
     * Zero-based step index at which the next sampleSizeTable entry applies. It is -1 once no
     * entries remain, so it never matches again.
     */
    public int nextChunkBoundary;
    public final boolean useLittleEndian;

    public SampleTableCursor(ByteReader sampleSizeTable, ByteReader chunkTable, boolean isFixedSize) throws ParserException {
        this.sampleSizeTable = sampleSizeTable;
        this.chunkTable = chunkTable;
        this.useLittleEndian = isFixedSize;
        // Both counts are read at offset 12 of their tables. The int that follows must
        // be 1, or construction throws ParserException.
        chunkTable.setPosition(12);
        this.sampleCount = chunkTable.readInt();
        sampleSizeTable.setPosition(12);
        this.chunksRemaining = sampleSizeTable.readInt();
        // Leaves sampleSizeTable just past that first value, where advance reads the rest of the
        // first entry.
        DateFormatter.checkOrThrow("first_chunk must be 1", sampleSizeTable.readInt() == 1);
        // The first advance moves to index 0, which equals the default boundary of 0, so the first
        // entry is always read there.
        this.sampleIndex = -1;
    }

    /**
     * Returns false once sampleCount steps are used. Example: entries (1,5,x),(3,2,y) with a count
     * of 2. Step 0 sets chunkIndex 5, leaves 1 entry and sets the boundary to 3-1=2. Step 2 sets
     * chunkIndex 2, leaves 0 entries and sets the boundary to -1.
     */
    public final boolean advance() {
        int i = this.sampleIndex + 1;
        this.sampleIndex = i;
        if (i == this.sampleCount) {
            return false;
        }
        ByteReader reader;
        // True reads a little-endian unsigned int, false a big-endian one; both widen to long so
        // values above the int range stay positive.
        if (this.useLittleEndian) {
            reader = this.chunkTable;
            this.sampleOffset = reader.readLittleEndianUnsignedInt();
        } else {
            reader = this.chunkTable;
            this.sampleOffset = reader.readUnsignedInt();
        }

        if (this.sampleIndex == this.nextChunkBoundary) {
            reader = this.sampleSizeTable;
            this.chunkIndex = reader.readInt();
            // Skips the third int of each entry, which this cursor does not use.
            reader.skipBytes(4);
            i = this.chunksRemaining - 1;
            this.chunksRemaining = i;
            int boundary = -1;
            // A boundary is read only while entries remain, so the table is never read past its
            // last entry.
            if (i > 0) {
                boundary = this.sampleSizeTable.readInt() - 1;
            }

            this.nextChunkBoundary = boundary;
        }

        return true;
    }
}
