/*
 * Holds per-stream parsing state: a ParsableBytes buffer, a TimestampAdjuster starting at 0, and
 * SCR and PTS fields that begin at -9223372036854775807L. Two static helpers read a timestamp and
 * a big-endian int from raw bytes, and a loads a shared empty payload into the buffer and commits
 * the input. Both kinds build the same state and get the same behaviour from a.
 */
package unnamed;

public final class PesTimestampReader {

    public final byte kind;
    public final ParsableBytes buffer;
    public boolean emptyPayloadWritten;
    public long ptsOffset;
    public long ptsTimeUs;
    public boolean ptsReady;
    public boolean scrReady;
    public long scrTimeUs;
    public final TimestampAdjuster timestampAdjuster;

    public PesTimestampReader(byte b) {
        this.kind = b;
        switch (b) {
            case 1:
                this.timestampAdjuster = new TimestampAdjuster(0L);
                this.scrTimeUs = -9223372036854775807L;
                this.ptsTimeUs = -9223372036854775807L;
                this.ptsOffset = -9223372036854775807L;
                this.buffer = new ParsableBytes();
                break;
            default:
                this.timestampAdjuster = new TimestampAdjuster(0L);
                this.scrTimeUs = -9223372036854775807L;
                this.ptsTimeUs = -9223372036854775807L;
                this.ptsOffset = -9223372036854775807L;
                this.buffer = new ParsableBytes();
                break;
        }
    }

    // Decodes the 33-bit timestamp from the next 9 bytes without moving the read position;
    // returns -9223372036854775807L when too few bytes remain or the marker bits don't match.
    public static long readScrTimestamp(ParsableBytes parsableBytes) {
        // The position is restored right after the copy, so the caller's position is unchanged
        // whether or not the markers match.
        int iPosition = parsableBytes.position;
        long j = -9223372036854775807L;
        if (parsableBytes.bytesLeft() >= 9) {
            byte[] bArr = new byte[9];
            parsableBytes.readBytes(bArr, 0, 9);
            parsableBytes.setPosition(iPosition);
            if ((bArr[0] & 196) == 68 && (bArr[2] & 4) == 4 && (bArr[4] & 4) == 4 && (bArr[5] & 1) == 1 && (bArr[8] & 3) == 3) {
                // The long masks promote each byte before shifting, so the shift by 30 can't
                // overflow an int. Bits 3–5 of byte 0 land at 30–32 and its bits 0–1 at 28–29;
                // byte 1 lands at 20–27; the top five bits of byte 2 at 15–19 and its low two at
                // 13–14; byte 3 at 5–12; the top five of byte 4 at 0–4.
                j = ((bArr[0] & 56L) >> 3 << 30) | ((3L & bArr[0]) << 28) | ((bArr[1] & 255L) << 20) | (((bArr[2] & 248L) >> 3) << 15) | ((bArr[2] & 3L) << 13) | ((bArr[3] & 255L) << 5) | ((bArr[4] & 248L) >> 3);
            }
        }
        return j;
    }

    /**
     * Masking with 255 stops sign extension, so bytes 0x80, 0, 0, 1 give 0x80000001, which is
     * negative as an int. The array needs at least i + 4 elements.
     */
    public static int readBigEndianInt(byte[] bArr, int i) {
        return (bArr[i + 3] & 255) | ((bArr[i] & 255) << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8);
    }

    public final void a(ExtractorInput extractorInput) {
        byte b = this.kind;
        ParsableBytes parsableBytes = this.buffer;
        switch (b) {
            case 0:
                byte[] bArr = AudioUtil.EMPTY_PAYLOAD;
                parsableBytes.setData(bArr, bArr.length);
                this.emptyPayloadWritten = true;
                extractorInput.commit();
                break;
            default:
                byte[] bArr2 = AudioUtil.EMPTY_PAYLOAD;
                parsableBytes.setData(bArr2, bArr2.length);
                this.emptyPayloadWritten = true;
                extractorInput.commit();
                break;
        }
    }
}
