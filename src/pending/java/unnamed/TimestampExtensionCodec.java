/*
 * Converts timestamp values to and from extension data of extension type -1, choosing a layout by
 * format byte. Format -42 carries seconds only, -41 packs 30 bits of nanoseconds with 34 bits of
 * seconds into 8 bytes, and -57 holds 32-bit nanoseconds and 64-bit seconds in 12 bytes.
 * decodeValue and encodeValue mirror each other, and every multi-byte number is big-endian, first
 * byte highest. The interface methods a and f only forward to them, and c reports the extension
 * type.
 */
package unnamed;

import com.welretor.kotlinx.serialization.msgpack.exceptions.MsgPackSerializationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class TimestampExtensionCodec extends aw0 {

    public static final TimestampCodecCompanion timestampCodec = new TimestampCodecCompanion();

    /**
     * Maps the format byte to Timestamp32, Timestamp64 or Timestamp96. Any other format, or a -57
     * payload that is not 12 bytes, throws MsgPackSerializationException naming the extension and
     * the reason.
     */
    public static TimestampValue decodeValue(ExtensionData ext) {
        byte format = ext.format;
        byte[] data = ext.data;
        Class<Long> longType = long.class;
        Class<Integer> intType = int.class;
        Class<Short> shortType = short.class;
        Class<Byte> byteType = byte.class;
        // The whole payload is read as one number and its length is not checked, so every byte
        // present contributes to the seconds.
        if (format == -42) {
            // 32-bit timestamp: seconds only
            ArrayList list = new ArrayList<>(data.length);
            int length = data.length;
            int i = 0;
            byte b;
            // Each byte is masked to 0..255 and shifted by (length - position) * 8 bits, where i
            // already counts the current byte, so the first byte lands highest; for 00 00 01 02
            // the parts are 0, 0, 256 and 2.
            for (int i1 = 0; i1 < length; i1 = InlineHelpers.addAndAdvance((b & 0xffL) << (data.length - i) * 8, list, i1, 1)) {
                b = data[i1];
                i++;
            }
            // The parts never overlap, so OR-ing them gives the big-endian value, 258 in the
            // example above.
            long l = 0L;
            for (Number number : (ArrayList<Number>) list) {
                l |= number.longValue();
            }
            // The target type is fixed as Long and compared against each primitive width. The
            // byte, short and int arms would truncate by casting, and a type matching none reaches
            // kd0.throwIllegalState, with null returned if that call returns.
            ClassRef type = ClassRefs.of(Long.class);
            Number number;
            if (type.equals(ClassRefs.of(byteType))) {
                number = (byte) (int) l;
            } else if (type.equals(ClassRefs.of(shortType))) {
                number = (short) (int) l;
            } else if (type.equals(ClassRefs.of(intType))) {
                number = (int) l;
            } else {
                if (!type.equals(ClassRefs.of(longType))) {
                    kd0.throwIllegalState(InlineHelpers.joinFive("Can't build ", ClassRefs.of(Long.class), " from ByteArray (", ByteArrayOps.describe(data), ")"));
                    return null;
                }
                number = l;
            }
            long seconds = ((Long) number).longValue();
            return new Timestamp32(seconds);
        }
        if (format == -41) {
            // 64-bit timestamp: 30-bit nanoseconds followed by 34-bit seconds
            byte[] bs = CollectionsKt.toByteArray((Collection) ByteArrayOps.takeFirst(data, 4));
            ArrayList list = new ArrayList<>(bs.length);
            int length = bs.length;
            int i = 0;
            byte b;
            for (int i1 = 0; i1 < length; i1 = InlineHelpers.addAndAdvance((b & 0xffL) << (bs.length - i) * 8, list, i1, 1)) {
                b = bs[i1];
                i++;
            }
            long l = 0L;
            for (Number number : (ArrayList<Number>) list) {
                l |= number.longValue();
            }
            ClassRef type = ClassRefs.of(Long.class);
            Number number;
            if (type.equals(ClassRefs.of(byteType))) {
                number = (byte) (int) l;
            } else if (type.equals(ClassRefs.of(shortType))) {
                number = (short) (int) l;
            } else if (type.equals(ClassRefs.of(intType))) {
                number = (int) l;
            } else {
                if (!type.equals(ClassRefs.of(longType))) {
                    kd0.throwIllegalState(InlineHelpers.joinFive("Can't build ", ClassRefs.of(Long.class), " from ByteArray (", ByteArrayOps.describe(bs), ")"));
                    return null;
                }
                number = l;
            }
            // Shifting right by 2 drops the two seconds bits sharing the fourth byte, leaving the
            // 30-bit nanoseconds; a first word of 0x00000007 gives 1.
            int nanoseconds = (int) (((Long) number).longValue() >> 2);
            // Shifting left by 62 discards all but the low two bits of data[3], sign extension
            // included, and the unsigned shift right by 30 moves them to bits 32 and 33; data[3]
            // of 0x07 gives 3 << 32, or 12884901888.
            long secondsHigh = (long) data[3] << 62 >>> 30;
            byte[] bs1 = CollectionsKt.toByteArray((Collection) ByteArrayOps.takeLast(data, 4));
            ArrayList list1 = new ArrayList<>(bs1.length);
            int length1 = bs1.length;
            int i2 = 0;
            byte b1;
            for (int i3 = 0; i3 < length1; i3 = InlineHelpers.addAndAdvance((b1 & 0xffL) << (bs1.length - i2) * 8, list1, i3, 1)) {
                b1 = bs1[i3];
                i2++;
            }
            long l2 = 0L;
            for (Number number1 : (ArrayList<Number>) list1) {
                l2 |= number1.longValue();
            }
            ClassRef type2 = ClassRefs.of(Long.class);
            Number number1;
            if (type2.equals(ClassRefs.of(byteType))) {
                number1 = (byte) (int) l2;
            } else if (type2.equals(ClassRefs.of(shortType))) {
                number1 = (short) (int) l2;
            } else if (type2.equals(ClassRefs.of(intType))) {
                number1 = (int) l2;
            } else {
                if (!type2.equals(ClassRefs.of(longType))) {
                    kd0.throwIllegalState(InlineHelpers.joinFive("Can't build ", ClassRefs.of(Long.class), " from ByteArray (", ByteArrayOps.describe(bs1), ")"));
                    return null;
                }
                number1 = l2;
            }
            // The last four bytes are the low 32 seconds bits, so if they read 5 in the example
            // above the seconds total 12884901893.
            long seconds = ((Long) number1).longValue() + secondsHigh;
            return new Timestamp64(nanoseconds, seconds);
        }
        // Checked before the length, so an unknown format reports the format, not a size.
        if (format != -57) {
            String msg = HashHelper.appendNumber(format, "Unsupported extension type for timestamp: ");
            throw new MsgPackSerializationException(InlineHelpers.joinFour("MsgPack Serialization failure while serializing: ",
                    MediaUtils.describeExtension(ext), "\nReason: ", msg));
        }
        // Any other size is rejected here instead of being split into 4 leading and 8 trailing
        // bytes.
        if (data.length != 12) {
            String msg = HashHelper.appendNumber(data.length, "Error when parsing datetime. Expected data size of 12, but found ");
            throw new MsgPackSerializationException(InlineHelpers.joinFour("MsgPack Serialization failure while serializing: ",
                    MediaUtils.describeExtension(ext), "\nReason: ", msg));
        }
        // 96-bit timestamp: 32-bit nanoseconds followed by 64-bit seconds
        byte[] bs = CollectionsKt.toByteArray((Collection) ByteArrayOps.takeFirst(data, 4));
        ArrayList list = new ArrayList<>(bs.length);
        int length = bs.length;
        int i = 0;
        byte b;
        for (int i1 = 0; i1 < length; i1 = InlineHelpers.addAndAdvance((b & 0xffL) << (bs.length - i) * 8, list, i1, 1)) {
            b = bs[i1];
            i++;
        }
        long l = 0L;
        for (Number number : (ArrayList<Number>) list) {
            l |= number.longValue();
        }
        ClassRef type = ClassRefs.of(Long.class);
        Number number;
        if (type.equals(ClassRefs.of(byteType))) {
            number = (byte) (int) l;
        } else if (type.equals(ClassRefs.of(shortType))) {
            number = (short) (int) l;
        } else if (type.equals(ClassRefs.of(intType))) {
            number = (int) l;
        } else {
            if (!type.equals(ClassRefs.of(longType))) {
                kd0.throwIllegalState(InlineHelpers.joinFive("Can't build ", ClassRefs.of(Long.class), " from ByteArray (", ByteArrayOps.describe(bs), ")"));
                return null;
            }
            number = l;
        }
        // Read from the first four bytes with each byte masked, so nanoseconds are unsigned, 0 to
        // 2^32 - 1.
        long nanoseconds = ((Long) number).longValue();
        // The first of these eight bytes is shifted by 56, so if its top bit is set the seconds
        // come out negative.
        byte[] bs1 = CollectionsKt.toByteArray((Collection) ByteArrayOps.takeLast(data, 8));
        ArrayList list1 = new ArrayList<>(bs1.length);
        int length1 = bs1.length;
        int i1 = 0;
        byte b1;
        for (int i2 = 0; i2 < length1; i2 = InlineHelpers.addAndAdvance((b1 & 0xffL) << (bs1.length - i1) * 8, list1, i2, 1)) {
            b1 = bs1[i2];
            i1++;
        }
        long l1 = 0L;
        for (Number number1 : (ArrayList<Number>) list1) {
            l1 |= number1.longValue();
        }
        ClassRef type2 = ClassRefs.of(Long.class);
        Number number1;
        if (type2.equals(ClassRefs.of(byteType))) {
            number1 = (byte) (int) l1;
        } else if (type2.equals(ClassRefs.of(shortType))) {
            number1 = (short) (int) l1;
        } else if (type2.equals(ClassRefs.of(intType))) {
            number1 = (int) l1;
        } else {
            if (!type2.equals(ClassRefs.of(longType))) {
                kd0.throwIllegalState(InlineHelpers.joinFive("Can't build ", ClassRefs.of(Long.class), " from ByteArray (", ByteArrayOps.describe(bs1), ")"));
                return null;
            }
            number1 = l1;
        }
        long seconds = ((Long) number1).longValue();
        // Timestamp96 takes seconds first, unlike Timestamp64, which takes nanoseconds first.
        return new Timestamp96(seconds, nanoseconds);
    }

    @Override
    public final Object a(ExtensionData ext) {
        return decodeValue(ext);
    }

    @Override
    public final byte c() {
        return (byte)-1;
    }

    @Override
    public final ExtensionData f(Object value) {
        return encodeValue((TimestampValue) value);
    }

    /**
     * Chooses the layout by subtype: Timestamp32 becomes -42, Timestamp64 becomes -41 and
     * Timestamp96 becomes -57. Any other value goes to ErrorReporter3.noBranchMatched, and null is
     * returned if that call returns. i and i1 start at the int and short widths and change only
     * when the type chain picks another width.
     */
    public final ExtensionData encodeValue(TimestampValue value) {
        boolean isTimestamp32 = value instanceof Timestamp32;
        Class<Long> longType = long.class;
        Class<Integer> intType = int.class;
        Class<Short> shortType = short.class;
        Class<Byte> byteType = byte.class;
        int i = 4;
        int i1 = 2;
        if (isTimestamp32) {
            // The int cast keeps only the low 32 bits, so seconds of 2^32 + 5 are written as 5.
            int seconds = (int) ((Timestamp32) value).seconds;
            ClassRef type = ClassRefs.of(Integer.class);
            if (type.equals(ClassRefs.of(byteType))) {
                i = 1;
            } else if (type.equals(ClassRefs.of(shortType))) {
                i = 2;
            } else if (!type.equals(ClassRefs.of(intType))) {
                if (!type.equals(ClassRefs.of(longType))) {
                    kd0.throwIllegalState(InlineHelpers.joinThree("Can't split number of type ", ClassRefs.of(Integer.class), " to bytes!"));
                    return null;
                }
                i = 8;
            }
            byte[] bs = new byte[i];
            // Each index n from the iterator puts byte n of the value at position i - (n + 1), so
            // the highest byte goes first; seconds 258 at width 4 become 00 00 01 02.
            Iterator iterator = InlineHelpers.descendingIndices(i, 1, 0);
            while (iterator.hasNext()) {
                int nextInt = ((IntCursor) iterator).nextInt();
                bs[i - (nextInt + 1)] = (byte) (int) ((long) seconds >> nextInt * 8 & 0xffL);
            }
            return new ExtensionData((byte) -42, (byte) -1, bs);
        }
        if (value instanceof Timestamp64) {
            Timestamp64 timestamp = (Timestamp64) value;
            // Shifting left by 2 frees the two low bits of the fourth byte for seconds bits 32 and
            // 33, and nanoseconds of 2^30 or more lose their top bits; nanoseconds 1 become 00 00
            // 00 04.
            int shiftedNanos = timestamp.nanoseconds << 2;
            ClassRef type = ClassRefs.of(Integer.class);
            int i3;
            if (type.equals(ClassRefs.of(byteType))) {
                i3 = 1;
            } else if (type.equals(ClassRefs.of(shortType))) {
                i3 = 2;
            } else if (type.equals(ClassRefs.of(intType))) {
                i3 = 4;
            } else {
                if (!type.equals(ClassRefs.of(longType))) {
                    kd0.throwIllegalState(InlineHelpers.joinThree("Can't split number of type ", ClassRefs.of(Integer.class), " to bytes!"));
                    return null;
                }
                i3 = 8;
            }
            byte[] bs = new byte[i3];
            int i4 = i3 - 1;
            Iterator iterator = RangeHelpers.downTo(i4, 0).iterator();
            while (iterator.hasNext()) {
                int nextInt = ((IntCursor) iterator).nextInt();
                bs[i3 - (nextInt + 1)] = (byte) (int) ((long) shiftedNanos >> nextInt * 8 & 0xffL);
            }
            // The fourth nanoseconds byte, whose two low bits are zero after the shift.
            int lastNanosByte = bs[i4] & 0xff;
            long seconds = timestamp.seconds;
            ClassRef type2 = ClassRefs.of(Long.class);
            if (type2.equals(ClassRefs.of(byteType))) {
                i1 = 1;
            } else if (!type2.equals(ClassRefs.of(shortType))) {
                if (type2.equals(ClassRefs.of(intType))) {
                    i1 = 4;
                } else {
                    if (!type2.equals(ClassRefs.of(longType))) {
                        kd0.throwIllegalState(InlineHelpers.joinThree("Can't split number of type ", ClassRefs.of(Long.class), " to bytes!"));
                        return null;
                    }
                    i1 = 8;
                }
            }
            byte[] bs1 = new byte[i1];
            Iterator iterator1 = InlineHelpers.descendingIndices(i1, 1, 0);
            while (iterator1.hasNext()) {
                int nextInt = ((IntCursor) iterator1).nextInt();
                bs1[i1 - (nextInt + 1)] = (byte) (int) (seconds >> nextInt * 8 & 0xffL);
            }
            // The last five of the eight big-endian seconds bytes cover bits 0 to 39, including
            // bits 32 and 33.
            List list = ByteArrayOps.takeLast(bs1, 5);
            // shared byte: low bits of nanoseconds combined with high bits of seconds
            byte thirdByte = (byte) ((lastNanosByte | (((Number) CollectionsKt.N(list)).byteValue() & 0x03)) & 0xff);
            // Output order is the first three nanoseconds bytes, the shared byte, then the list
            // elements chosen by CollectionsKt.j0 with 4; decodeValue reads the last four bytes as
            // the low 32 seconds bits.
            byte[] bs2 = CollectionsKt.toByteArray((Collection) ByteArrayOps.takeFirst(bs, 3));
            int length = bs2.length;
            byte[] bs3 = Arrays.copyOf(bs2, length + 1);
            bs3[length] = thirdByte;
            Collection collection = (Collection) CollectionsKt.j0(4, list);
            int length1 = bs3.length;
            // The array is sized to fit however many elements that collection holds, so the
            // payload is 8 bytes only when it holds four.
            byte[] bs4 = Arrays.copyOf(bs3, collection.size() + length1);
            Iterator iterator2 = collection.iterator();
            while (iterator2.hasNext()) {
                bs4[length1] = ((Number) iterator2.next()).byteValue();
                length1++;
            }
            return new ExtensionData((byte) -41, (byte) -1, bs4);
        }
        if (value instanceof Timestamp96) {
            Timestamp96 timestamp = (Timestamp96) value;
            // The int cast keeps the low 32 bits of the nanoseconds, which are then written as
            // four big-endian bytes.
            int nanoseconds = (int) timestamp.nanoseconds;
            ClassRef type = ClassRefs.of(Integer.class);
            int i3;
            if (type.equals(ClassRefs.of(byteType))) {
                i3 = 1;
            } else if (type.equals(ClassRefs.of(shortType))) {
                i3 = 2;
            } else if (type.equals(ClassRefs.of(intType))) {
                i3 = 4;
            } else {
                if (!type.equals(ClassRefs.of(longType))) {
                    kd0.throwIllegalState(InlineHelpers.joinThree("Can't split number of type ", ClassRefs.of(Integer.class), " to bytes!"));
                    return null;
                }
                i3 = 8;
            }
            byte[] bs = new byte[i3];
            Iterator iterator = InlineHelpers.descendingIndices(i3, 1, 0);
            while (iterator.hasNext()) {
                int nextInt = ((IntCursor) iterator).nextInt();
                bs[i3 - (nextInt + 1)] = (byte) (int) ((long) nanoseconds >> nextInt * 8 & 0xffL);
            }
            long seconds = timestamp.seconds;
            ClassRef type2 = ClassRefs.of(Long.class);
            int i4;
            if (type2.equals(ClassRefs.of(byteType))) {
                i4 = 1;
            } else if (type2.equals(ClassRefs.of(shortType))) {
                i4 = 2;
            } else if (type2.equals(ClassRefs.of(intType))) {
                i4 = 4;
            } else {
                if (!type2.equals(ClassRefs.of(longType))) {
                    kd0.throwIllegalState(InlineHelpers.joinThree("Can't split number of type ", ClassRefs.of(Long.class), " to bytes!"));
                    return null;
                }
                i4 = 8;
            }
            byte[] bs1 = new byte[i4];
            Iterator iterator1 = InlineHelpers.descendingIndices(i4, 1, 0);
            while (iterator1.hasNext()) {
                int nextInt = ((IntCursor) iterator1).nextInt();
                bs1[i4 - (nextInt + 1)] = (byte) (int) (seconds >> nextInt * 8 & 0xffL);
            }
            // Four nanoseconds bytes followed by eight seconds bytes give the 12 bytes that
            // decodeValue requires for format -57.
            byte[] bs2 = ByteArrayMerge.concat(bs, bs1);
            return new ExtensionData((byte) -57, (byte) -1, bs2);
        }
        // Reached for a TimestampValue that is none of the three handled subtypes.
        ErrorReporter3.noBranchMatched();
        return null;
    }

}
