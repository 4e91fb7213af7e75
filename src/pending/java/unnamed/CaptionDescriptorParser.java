/*
 * Turns a descriptor byte payload into a list of caption track formats. It walks tag-length
 * descriptors and, for each caption service descriptor, builds one TrackFormat per listed service
 * with a CEA-608 or CEA-708 mime type, a language and an accessibility channel. When no such
 * descriptor is present, the list held in formats is returned instead. setKeys replaces that list,
 * and buildTracks wraps it in a ParcelableItem.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptionDescriptorParser {
  public void setKeys(List keys) {
    ChangedFlagsUtil.checkNotNull(keys, "Keys cannot be set to null");
    this.formats = keys;
  }

  public ParcelableItem buildTracks() {
    return new ParcelableItem(this.formats, false);
  }

  public List formats;

  public CaptionDescriptorParser(List formats) {
    this.formats = formats;
  }

  public CaptionDescriptorParser() {
    this.formats = new ArrayList();
  }

  public List parseFormats(ElementaryStreamInfo input) {
    List result = this.formats;
    ParsableBytes data = new ParsableBytes((byte[]) input.payload);

    while (data.bytesLeft() > 0) {
      int descriptorTag = data.readUnsignedByte();
      int descriptorLength = data.readUnsignedByte();
      // The end offset is computed before the body is read, so unread bytes of a descriptor with
      // any other tag are skipped below.
      int nextDescriptorPosition = data.position + descriptorLength;
      // 134 (0x86) is the caption service descriptor
      if (descriptorTag == 134) {
        ArrayList captionFormats = new ArrayList();
        result = captionFormats;
        // Only the low five bits hold the count, so at most 31 services are read.
        int serviceCount = data.readUnsignedByte() & 0x1f;
        for (int i = 0; i < serviceCount; i++) {
          String language = data.readString(3, StandardCharsets.UTF_8);
          int captionType = data.readUnsignedByte();
          // Bit 7 selects CEA-708; for example, 0x85 gives a digital service with channel 0x85 &
          // 0x3f = 5.
          boolean isDigital = (captionType & 0x80) != 0;
          int accessibilityChannel;
          String mimeType;
          if (isDigital) {
            accessibilityChannel = captionType & 0x3f;
            mimeType = "application/cea-708";
          } else {
            mimeType = "application/cea-608";
            accessibilityChannel = 1;
          }

          byte accessibilityFlag = (byte) data.readUnsignedByte();
          // One byte per service entry is skipped without being read.
          data.skipBytes(1);
          List captionInfoList;
          if (isDigital) {
            boolean accessibilityFlagEnabled = (accessibilityFlag & 0x40) != 0;
            // Digital formats get a single-byte initialization entry, 1 or 0, taken from bit 6 of
            // the flag byte.
            captionInfoList = Collections.singletonList(accessibilityFlagEnabled ? new byte[]{1} : new byte[]{0});
          } else {
            captionInfoList = null;
          }

          FormatBuilder subtitleTrackFormat = new FormatBuilder();
          subtitleTrackFormat.sampleMimeType = MimeTypeUtil.normalize(mimeType);
          subtitleTrackFormat.language = language;
          subtitleTrackFormat.accessibilityChannel = accessibilityChannel;
          subtitleTrackFormat.initializationData = captionInfoList;
          captionFormats.add(new TrackFormat(subtitleTrackFormat));
        }
      }
      data.setPosition(nextDescriptorPosition);
    }
    // With several caption descriptors, only the list from the last one is returned.
    return result;
  }
}
