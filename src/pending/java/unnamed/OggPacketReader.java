/*
 * Reassembles Ogg packets from pages read through a SeekableInput. readPageData reads page headers
 * into PageHeaderInfo and uses readLacingLength to turn runs of lacing values into byte counts. It
 * appends the bytes of each run to payloadBuffer until a run ends below 255. currentSegment keeps
 * the start of the next run across calls and pages, and -1 means a new page header must be read.
 * packetIncomplete becomes true once a packet's last run is read, which ends the loop and makes
 * the next call start an empty buffer.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.EOFException;

public final class OggPacketReader {
    public boolean packetIncomplete;
    public final PageHeaderInfo pageHeader = new PageHeaderInfo();
    public int currentSegment = -1;
    /**
     * 65025 is 255 times 255 bytes; ensureCapacity enlarges the buffer when a packet needs more.
     */
    public final ParsableBuffer payloadBuffer = new ParsableBuffer(new byte[65025], 0);
    /**
     * Number of lacing values consumed by the most recent readLacingLength call.
     */
    public int lacingOffset = 0;

    // Sums lacing values from the given segment until one is below 255; lacingOffset gets the count read.
    public final int readLacingLength(int startSegmentIndex) {
        int length = 0;
        this.lacingOffset = 0;
        int currentSegmentIndex = startSegmentIndex;
        while (currentSegmentIndex + this.lacingOffset < this.pageHeader.segmentCount) {
            int[] iArr = this.pageHeader.segmentSizes;
            int i = this.lacingOffset;
            this.lacingOffset = i + 1;
            int segment = iArr[currentSegmentIndex + i];
            length += segment;
            // Example: lacing values 255, 255 and 10 give a length of 520 and a lacingOffset of 3,
            // while a run still at 255 when the segment count is reached stops there, so the
            // packet carries on into the next page.
            if (segment != 255) {
                break;
            }
        }
        return length;
    }

    public final boolean readPageData(SeekableInput input) throws ParserException, EOFException {
        // A packet finished by the previous call is dropped here, so the caller must use
        // payloadBuffer before calling again.
        if (this.packetIncomplete) {
            this.packetIncomplete = false;
            this.payloadBuffer.reset(0);
        }
        while (!this.packetIncomplete) {
            if (this.currentSegment < 0) {
                // If no further page header can be found or read, the method returns false and
                // leaves any partial payload in the buffer.
                if (!this.pageHeader.seekNextPage(input, -1L) || !this.pageHeader.readHeader(input, true)) {
                    return false;
                }
                int payloadLength = this.pageHeader.headerLength;
                int segmentIndex = 0;
                // Flag bit 1 with an empty buffer marks a continued packet whose start was never
                // read, so its leading segments are skipped together with the header.
                if ((this.pageHeader.flags & 1) == 1 && this.payloadBuffer.limit == 0) {
                    payloadLength += readLacingLength(0);
                    segmentIndex = this.lacingOffset + 0;
                }
                try {
                    input.skipFully(payloadLength);
                    this.currentSegment = segmentIndex;
                } catch (EOFException e) {
                    return false;
                }
            }
            int segmentLength = readLacingLength(this.currentSegment);
            int currentSegment = this.currentSegment + this.lacingOffset;
            if (segmentLength > 0) {
                this.payloadBuffer.ensureCapacity(this.payloadBuffer.limit + segmentLength);
                try {
                    input.readFully(this.payloadBuffer.data, this.payloadBuffer.limit, segmentLength);
                    this.payloadBuffer.setLimit(this.payloadBuffer.limit + segmentLength);
                    // The last lacing value read is not 255 exactly when the run ended the packet;
                    // a run ending in 255 at the end of a page leaves the packet open.
                    this.packetIncomplete = this.pageHeader.segmentSizes[currentSegment + (-1)] != 255;
                } catch (EOFException e2) {
                    return false;
                }
            }
            // Reaching the segment count resets the position to -1, so the next pass reads a new
            // page header.
            if (currentSegment == this.pageHeader.segmentCount) {
                currentSegment = -1;
            }
            this.currentSegment = currentSegment;
        }
        return true;
    }
}
