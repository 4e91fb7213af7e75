/*
 * Message type that holds a bit field and two boolean flags and answers the base class's
 * integer-coded requests through f; the static block builds the single default instance and
 * registers it under this class with GeneratedMessage.k.
 */
package unnamed;

public final class AdsConfigMessage extends GeneratedMessage {
  private static final AdsConfigMessage DEFAULT_INSTANCE;
  private int bitField;
  private boolean flagOne;
  private boolean flagTwo;

  static {
    AdsConfigMessage instance = new AdsConfigMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessage.k(AdsConfigMessage.class, instance);
  }

  @Override
  public final Object f(int i) {
    // Cases are keyed on i - 1: i = 1 returns the byte 1, i = 3 the message info, i = 4 a new
    // instance, i = 5 a builder over the default instance, and i = 6 the default instance; any
    // other i, including 2, reaches default.
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);

      case 2:
        Object[] info = {"", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", info);
      case 3:
        return new AdsConfigMessage();

      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;

      default:
        // throw null raises a NullPointerException.
        throw null;
    }
  }
}
