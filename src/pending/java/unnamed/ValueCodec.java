/*
 * Reads a value from a file stream, writes a value through a CodecWriter, and supplies a default
 * value.
 */
package unnamed;

import java.io.FileInputStream;

import kotlin.Unit;

public interface ValueCodec {
    Object getDefaultValue();

    Object readFrom(FileInputStream inputStream);

    Unit writeTo(Object obj, CodecWriter codecWriter);
}
