/*
 * Payload with final fields for a header, an entry list, options and a name. encode turns it into
 * bytes through the shared static TypeAdapterRegistry2.encoder.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EncodedPayload2 {
  public static final int VERSION = 0;

  public final PayloadHeader header;

  public final List entries;

  public final EncodingOptions options;
  public final String name;

  static {
    Collections.unmodifiableList(new ArrayList());
  }

  public EncodedPayload2(PayloadHeader header, List entries, EncodingOptions options, String name) {
    this.entries = entries;
    this.header = header;
    this.options = options;
    this.name = name;
  }

  /**
   * Each call writes into a fresh in-memory stream, so the arrays from separate calls never share
   * a buffer.
   */
  public byte[] encode() {
    PayloadWriter writer = TypeAdapterRegistry2.encoder;
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    try {
      writer.encode(this, stream);
    } catch (IOException e) {
      // Ignored; the bytes written so far are returned.
    }
    return stream.toByteArray();
  }
}
