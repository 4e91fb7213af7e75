/*
 * Extracts encoder delay and padding from gapless-playback metadata text. parse tries comment
 * entries described as iTunSMPB first. Only if none of them parses does it try internal entries
 * accepted by a TypedPredicate. tryParse handles each candidate string and writes both fields on
 * the first success, after which scanning stops.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
    /**
     * Both fields stay -1 until a tryParse succeeds; a failed parse never changes them.
     */
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final boolean tryParse(String iTunSmpb) {
        // The pattern needs a leading space and three 8-digit hex words, and the last two become
        // delay and padding. For " 00000000 00000210 000003C0", delay is 0x210 = 528 and padding
        // is 0x3C0 = 960.
        Matcher matcher = PATTERN.matcher(iTunSmpb);
        if (matcher.find()) {
            try {
                String deviceInfo = DeviceInfo.summary;
                int encoderDelay_res = Integer.parseInt(matcher.group(1), 16);
                // A word with the top bit set, such as FFFFFFFF, exceeds int range and throws
                // NumberFormatException, which is caught and yields false.
                int encoderPadding_res = Integer.parseInt(matcher.group(2), 16);
                // A match whose two values are both zero is rejected and returns false.
                if (encoderDelay_res > 0 || encoderPadding_res > 0) {
                    this.encoderDelay = encoderDelay_res;
                    this.encoderPadding = encoderPadding_res;
                    return true;
                }
            } catch (NumberFormatException e) {
            }
        }
        return false;
    }

    public final void parse(MetadataBundle metadata) {
        metadata.getClass();
        MetadataEntry comment;
        FrozenListBuilder iTunSmpbTags = FrozenList.builder();
        MetadataEntry[] a_res = metadata.entries;
        for (MetadataEntry entry : a_res) {
            if (CommentEntry.class.isAssignableFrom(entry.getClass())) {
                MetadataEntry metadataEntry_res = (MetadataEntry) CommentEntry.class.cast(entry);
                comment = ((CommentEntry) metadataEntry_res).description.equals("iTunSMPB") ? metadataEntry_res : null;
            } else {
                comment = null;
            }
            if (comment != null) {
                iTunSmpbTags.add(comment);
            }
        }
        ReadOnlyListIterator it = iTunSmpbTags.build().listIterator(0);
        while (it.hasNext()) {
            if (tryParse(((CommentEntry) it.next()).text)) {
                return;
            }
        }
        EntryFilter predicate = new TypedPredicate((byte) 2);
        FrozenListBuilder builder = FrozenList.builder();
        MetadataEntry[] a_res2 = metadata.entries;
        for (MetadataEntry entry_res : a_res2) {
            if (InternalEntry.class.isAssignableFrom(entry_res.getClass())) {
                MetadataEntry internalEntry = (MetadataEntry) InternalEntry.class.cast(entry_res);
                if (!predicate.apply(internalEntry)) {
                    internalEntry = null;
                }
                if (internalEntry != null) {
                    builder.add(internalEntry);
                }
            }
        }
        ReadOnlyListIterator it2 = builder.build().listIterator(0);
        // Stops at the first internal entry that parses; if none does, the fields keep their
        // previous values.
        while (it2.hasNext() && !tryParse(((InternalEntry) it2.next()).text)) {
        }
    }

    public static final Pattern PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
}
