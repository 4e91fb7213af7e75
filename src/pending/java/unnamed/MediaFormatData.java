/*
 * Holds an immutable map of MediaFormat entries. fromMediaFormat reads each requested key that the
 * format contains, picks the getter from the type the format reports for that key, and stores the
 * value in a MediaFormatValues object. Equality and hashing are based only on the wrapped map.
 */
package unnamed;

import android.media.MediaFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MediaFormatData {
    public static final MediaFormatData EMPTY;
    public final Map values;

    static {
        HashMap hashMap = new HashMap();
        EMPTY = new MediaFormatData(hashMap);
    }

    public MediaFormatData(HashMap hashMap) {
        // The map is wrapped read-only, but later changes to the passed HashMap still show through
        // this view.
        this.values = Collections.unmodifiableMap(hashMap);
    }

    public static MediaFormatValues fromMediaFormat(MediaFormat mediaFormat, Set set) {
        MediaFormatValues formatValues = new MediaFormatValues((byte) 0);
        Iterator it = set.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (mediaFormat.containsKey(str)) {
                // Type codes follow MediaFormat's constants: 1 integer, 2 long, 3 float, 4 string,
                // 5 byte buffer. Any other code is skipped and nothing is stored, as are keys the
                // format lacks.
                int valueTypeForKey = mediaFormat.getValueTypeForKey(str);
                HashMap hashMap = formatValues.entries;
                if (valueTypeForKey != 1) {
                    if (valueTypeForKey != 2) {
                        if (valueTypeForKey != 3) {
                            if (valueTypeForKey != 4) {
                                if (valueTypeForKey == 5) {
                                    ByteBuffer byteBuffer = mediaFormat.getByteBuffer(str);
                                    if (byteBuffer == null) {
                                        // A null buffer is stored as a null value, so the key is
                                        // still present.
                                        hashMap.put(str, null);
                                    } else {
                                        // The remaining bytes are read through a duplicate, so the
                                        // format's own buffer position does not move; flip then
                                        // sets the copy to read from 0 up to the copied length.
                                        ByteBuffer allocate = ByteBuffer.allocate(byteBuffer.remaining());
                                        allocate.put(byteBuffer.duplicate());
                                        ((Buffer) allocate).flip();
                                        hashMap.put(str, allocate);
                                    }
                                }
                            } else {
                                hashMap.put(str, mediaFormat.getString(str));
                            }
                        } else {
                            hashMap.put(str, Float.valueOf(mediaFormat.getFloat(str)));
                        }
                    } else {
                        hashMap.put(str, Long.valueOf(mediaFormat.getLong(str)));
                    }
                } else {
                    hashMap.put(str, Integer.valueOf(mediaFormat.getInteger(str)));
                }
            }
        }
        return formatValues;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaFormatData)) {
            return false;
        }
        // Two instances are equal when their maps hold the same entries, in any insertion order.
        return this.values.equals(((MediaFormatData) obj).values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }
}
