package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class Utf8Processor extends ComposeTextUtils {
  public Utf8Processor() {}

  @Override
  public final String decodeUtf8(byte[] text, int index, int size) {
    String result = new String(text, index, size, StandardCharsets.UTF_8);
    // Performance optimization: The byte[] -> utf8 -> String -> byte[] conversion is only needed
    // if the encoded String contains a "replacement character", i.e. 0xFFFD.
    if (result.indexOf('\uFFFD') >= 0
        && !Arrays.equals(result.getBytes(StandardCharsets.UTF_8), Arrays.copyOfRange(text, index, index + size))) {
      SerializationHelper.fail("Protocol message had invalid UTF-8.");
      return null;
    }
    return result;
  }

  @Override
  public final boolean isSupported() {
    return true;
  }

  @Override
  public final int encodeUtf8(String text, byte[] bytes, int offset, int length) {
    return ComposeTextUtils.writeUtf8(text, bytes, offset, length);
  }

  public Utf8Processor(int variant) {}
}
