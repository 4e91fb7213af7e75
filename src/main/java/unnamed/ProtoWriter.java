/*
 * Declares a closeable writer of numbered double, 64-bit integer and string fields, plus
 * unnumbered 32-bit integers and raw byte runs.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {

    void writeDouble(int fieldNumber, double value);

    void writeInt64(int fieldNumber, long value);

    void writeRawBytes(byte[] bytes, int count);

    void writeInt32(int value);

    void writeString(int fieldNumber, String value);
}
