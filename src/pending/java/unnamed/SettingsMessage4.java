/*
 * A lite protobuf message whose default instance is created and registered in the static block.
 * dynamicMethod serves the runtime's requests by number: initialization state, message schema
 * info, new instances, builders, and the default instance. Collections start empty and the offer
 * id starts as an empty string, so a new instance never holds null for these.
 */
package unnamed;

public final class SettingsMessage4 extends LiteMessage {
  private static final SettingsMessage4 DEFAULT_INSTANCE;
  /**
   * Bit flags that track which optional fields have been set.
   */
  private int bitField0_;
  private int renderReason_;
  private AuthState authState_;
  private boolean isCct_;
  private boolean loggedUserData_;
  private String offerId_;
  private IntList formats_;
  private ProtoList eventThreadStates_;

  public SettingsMessage4() {
    this.offerId_ = "";
    this.formats_ = IntArrayList.emptyList();
    this.eventThreadStates_ = ProtoArrayList.emptyList();
  }

  public static SettingsMessage4 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Request numbers are shifted down by one, so request 1 maps to case 0; request 2 has no case
    // and reaches the default.
    switch (method - 1) {
      case 0:
        // A returned 1 reports that the message is always initialized.
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{
          "",
          "",
          "",
          FormatVerifier.INSTANCE,
          "",
          StateVerifier.INSTANCE,
          "",
          EventEntry.class,
          "",
          "",
          ""
        };
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SettingsMessage4();
      case 4:
        return new MessageBuilder((byte) 3);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }

  static {
    SettingsMessage4 defaultInstance = new SettingsMessage4();
    DEFAULT_INSTANCE = defaultInstance;
    // Registration runs in the static initializer, before any instance is parsed or built.
    LiteMessage.registerDefaultInstance(SettingsMessage4.class, defaultInstance);
  }
}
