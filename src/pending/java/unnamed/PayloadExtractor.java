/*
 * Decodes one metadata packet into a MetadataBundle. It keeps a timestamp adjuster in step with
 * the packet's offset, reads a header with a bit reader, then parses a command chosen by table id
 * with a byte reader over the same bytes. Both readers are fields reused across calls. Ids 5 and 6
 * yield an adjusted splice time, 255 a raw timestamp, 0 and 4 a FallbackSubclass, and any other id
 * an empty bundle.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PayloadExtractor extends MiscUtils {
    public SampleTimestampAdjuster timestampAdjuster;
    public final ByteReader dataBuffer = new ByteReader();
    public final BitReader bitBuffer = new BitReader();

    @Override
    public final MetadataBundle decodeBuffer(MetadataPacket packet, ByteBuffer inputBuffer) {
        final ByteReader dataBuffer = this.dataBuffer;
        final BitReader bitBuffer = this.bitBuffer;
        SampleTimestampAdjuster adjuster = this.timestampAdjuster;
        boolean offsetUnchanged = false;
        if (adjuster != null) {
            long currentOffsetUs;
            synchronized (adjuster) {
                currentOffsetUs = adjuster.timestampOffsetUs;
            }
            offsetUnchanged = packet.subsampleOffsetUs == currentOffsetUs;
        }
        // A missing adjuster, or one whose offset differs from the packet's, is replaced by one
        // based at timeUs and primed with timeUs minus the offset, e.g. 5,000,000 and 1,000,000
        // give 4,000,000; cases 5 and 6 rely on it being set here.
        if (!offsetUnchanged) {
            long timeUs = packet.timeUs;
            adjuster = new SampleTimestampAdjuster(timeUs);
            this.timestampAdjuster = adjuster;
            adjuster.adjustSampleTimestamp(packet.timeUs - packet.subsampleOffsetUs);
        }
        byte[] buffer = inputBuffer.array();
        int limit = inputBuffer.limit();
        // Both readers wrap the same array up to limit but track positions separately, so they
        // must be kept aligned by hand; array() requires an array-backed buffer.
        dataBuffer.reset(buffer, limit);
        bitBuffer.reset(buffer, limit);
        bitBuffer.skipBits(39);
        long ptsFlag = bitBuffer.readBits(1);
        // Joins the flag bit above the next 32 bits into a 33-bit value: flag 1 and low bits 0x10
        // give 0x100000010, i.e. 4294967312; the mask stops a negative int from spreading sign
        // bits.
        long ptsAdjustment = (ptsFlag << 32) | (bitBuffer.readBits(32) & 0xFFFFFFFFL);
        bitBuffer.skipBits(20);
        int length = bitBuffer.readBits(12);
        int tableId = bitBuffer.readBits(8);
        // 39 + 1 + 32 + 20 + 12 + 8 = 112 bits, exactly 14 bytes, so this moves the byte reader to
        // where the bit reader stopped.
        dataBuffer.skipBytes(14);
        SpliceMessage metadata;
        switch (tableId) {
            case 0:
                metadata = new FallbackSubclass();
                break;
            case 255:
                long timestamp = dataBuffer.readUnsignedInt();
                // length counts the rest of the section, whose first 4 bytes are the timestamp
                // just read; the remainder is read into a scratch array only to move past it.
                int sectionDataLength = length - 4;
                dataBuffer.readBytes(new byte[sectionDataLength], 0, sectionDataLength);
                metadata = new SpliceTimeCommand((byte) 0, timestamp, ptsAdjustment);
                break;
            case 4:
                int numSections = dataBuffer.readUnsignedByte();

                List sections = new ArrayList(numSections);

                // Each section is walked in its fixed field order so the reader ends just past it.
                for (int i = 0; i < numSections; ++i) {
                    dataBuffer.readUnsignedInt();
                    // With the top bit (128) set, the section has no body and only its five header
                    // bytes are consumed.
                    boolean containsEosIndicator = (dataBuffer.readUnsignedByte() & 128) != 0;
                    List entries = new ArrayList();
                    if (!containsEosIndicator) {
                        int eosIndicatorValue = dataBuffer.readUnsignedByte();
                        // Bit 0x40 replaces the per-component list with a single 4-byte time; bit
                        // 0x20 adds a 5-byte duration.
                        boolean programSpliceFlag = (eosIndicatorValue & 64) != 0;
                        boolean containsDuration = (eosIndicatorValue & 32) != 0;
                        if (programSpliceFlag) {
                            dataBuffer.readUnsignedInt();
                        }
                        if (!programSpliceFlag) {
                            int componentCount = dataBuffer.readUnsignedByte();
                            entries = new ArrayList(componentCount);

                            for (int j2 = 0; j2 < componentCount; ++j2) {
                                dataBuffer.readUnsignedByte();
                                dataBuffer.readUnsignedInt();
                                entries.add(new SpliceComponent(0));
                            }
                        }

                        if (containsDuration) {
                            dataBuffer.readUnsignedByte();
                            dataBuffer.readUnsignedInt();
                        }

                        dataBuffer.readUnsignedShort();
                        dataBuffer.readUnsignedByte();
                        dataBuffer.readUnsignedByte();
                    }

                    WebVideoCodecHelper section = new WebVideoCodecHelper((byte) 0);
                    Collections.unmodifiableList(entries);
                    sections.add(section);
                }

                metadata = new FallbackSubclass();
                Collections.unmodifiableList(sections);
                break;
            case 5:
                SampleTimestampAdjuster insertAdjuster = this.timestampAdjuster;
                dataBuffer.readUnsignedInt();
                // A set top bit cancels the event: no flags follow and the splice time stays at
                // the sentinel.
                boolean cancelIndicator = (dataBuffer.readUnsignedByte() & 128) != 0;
                List spliceEvents = Collections.EMPTY_LIST;
                long spliceTime;
                if (!cancelIndicator) {
                    int flags = dataBuffer.readUnsignedByte();
                    boolean programSpliceFlag = (flags & 64) != 0;
                    boolean containsDuration = (flags & 32) != 0;
                    boolean spliceImmediateFlag = (flags & 16) != 0;
                    // A time is parsed only for a program-wide, non-immediate splice; otherwise
                    // the same sentinel as the cancel case is used.
                    spliceTime = programSpliceFlag && !spliceImmediateFlag
                            ? SpliceTimeCommand.parseSpliceTime(ptsAdjustment, dataBuffer)
                            : -9223372036854775807L;
                    if (!programSpliceFlag) {
                        int componentCount = dataBuffer.readUnsignedByte();
                        ArrayList components = new ArrayList(componentCount);
                        for (int k = 0; k < componentCount; k++) {
                            dataBuffer.readUnsignedByte();
                            // Each component's time, or the sentinel when immediate, is passed
                            // through the adjuster.
                            insertAdjuster.adjustTsTimestamp(!spliceImmediateFlag
                                    ? SpliceTimeCommand.parseSpliceTime(ptsAdjustment, dataBuffer)
                                    : -9223372036854775807L);
                            components.add(new SpliceComponent(0));
                        }
                        spliceEvents = components;
                    }
                    if (containsDuration) {
                        dataBuffer.readUnsignedByte();
                        dataBuffer.readUnsignedInt();
                    }
                    dataBuffer.readUnsignedShort();
                    dataBuffer.readUnsignedByte();
                    dataBuffer.readUnsignedByte();
                } else {
                    spliceTime = -9223372036854775807L;
                }
                long adjustedSpliceTime = insertAdjuster.adjustTsTimestamp(spliceTime);
                metadata = new SpliceTimeCommand(spliceTime, adjustedSpliceTime, spliceEvents);
                break;
            case 6:
                SampleTimestampAdjuster signalAdjuster = this.timestampAdjuster;
                long signalTime = SpliceTimeCommand.parseSpliceTime(ptsAdjustment, dataBuffer);
                long adjustedSignalTime = signalAdjuster.adjustTsTimestamp(signalTime);
                metadata = new SpliceTimeCommand((byte) 2, signalTime, adjustedSignalTime);
                break;
            default:
                metadata = null;
        }

        // Unknown table ids give an empty bundle rather than null.
        if (metadata == null) {
            return new MetadataBundle(new MetadataEntry[0]);
        }
        MetadataEntry[] metadataEntries = {metadata};
        return new MetadataBundle(metadataEntries);
    }
}
