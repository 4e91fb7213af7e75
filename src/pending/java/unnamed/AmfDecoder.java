/*
 * Decodes typed values from a byte reader, where each value is a one-byte type code followed by
 * its payload. Objects, maps and lists recurse through readValue for their members. Strings carry
 * an unsigned 16-bit length, and collection sizes are clamped against the remaining bytes before
 * any allocation.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class AmfDecoder extends ConfigBase {

    public long position;
    public long[] offsets;
    public long[] sizes;

    /**
     * Codes: 0 is a double from 8 bytes, 1 is a boolean (true only for byte 1), 2 a string, 3 a
     * keyed object, 8 a counted map, 10 a counted list and 11 a date; every other code yields null
     * and reads no payload, and the map and list readers here then drop that entry.
     */
    public static Serializable readValue(int type, AmfReader reader) {
        switch (type) {
            case 0:
                return Double.longBitsToDouble(reader.readLong());
            case 1:
                return reader.readUnsignedByte() == 1;
            case 2:
                return readString(reader);
            case 3: {
                HashMap map = new HashMap<>();
                while (true) {
                    String key = readString(reader);
                    int valueType = reader.readUnsignedByte();
                    // Type 9 marks the end of the object.
                    if (valueType == 9) {
                        return map;
                    }
                    Serializable value = readValue(valueType, reader);
                    if (value != null) {
                        map.put(key, value);
                    }
                }
            }
            case 8:
                return readMap(reader);
            case 10: {
                int count = reader.readInt();
                ArrayList list = new ArrayList<>(initialCapacity(count, reader));
                // The list can end up shorter than count when some entries decode to null.
                for (int i = 0; i < count; i++) {
                    Serializable value = readValue(reader.readUnsignedByte(), reader);
                    if (value != null) {
                        list.add(value);
                    }
                }
                return list;
            }
            case 11: {
                // The double holds epoch milliseconds; the cast drops any fraction.
                Date date = new Date((long) Double.longBitsToDouble(reader.readLong()));
                // Skips the time zone.
                reader.skipBytes(2);
                return date;
            }
            default:
                return null;
        }
    }

    public static HashMap readMap(AmfReader reader) {
        int count = reader.readInt();
        HashMap map = new HashMap<>(initialCapacity(count, reader));
        for (int i = 0; i < count; i++) {
            String key = readString(reader);
            Serializable value = readValue(reader.readUnsignedByte(), reader);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    private static int initialCapacity(int count, AmfReader reader) {
        // Caps the preallocation at the bytes left: count 1,000,000 with 40 bytes remaining gives
        // 40, and a negative count gives 0, in which case the read loop also runs zero times.
        return Math.max(0, Math.min(count, reader.data.length - reader.offset));
    }

    public static String readString(AmfReader reader) {
        int length = reader.readUnsignedShort();
        int start = reader.offset;
        // Advances past the string before it is decoded; the bytes are decoded with the platform
        // default charset.
        reader.skipBytes(length);
        return new String(reader.data, start, length);
    }

    public AmfDecoder(Object output) {
        super(output);
    }
}
