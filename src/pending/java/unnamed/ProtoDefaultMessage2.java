/*
 * Message class that registers its default instance at class load. It answers the base class's
 * numbered requests in dynamicMethod.
 */
package unnamed;

public final class ProtoDefaultMessage2
        extends GeneratedMessageBase
        {
  private static final ProtoDefaultMessage2 DEFAULT_INSTANCE = new ProtoDefaultMessage2();
  // Accessed reflectively by the message schema
  private int zzd;
  private int zze;

  static {
    GeneratedMessageBase.registerDefaultInstance(ProtoDefaultMessage2.class,
      DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Dispatches on method − 1. For example, method 1 returns byte 1, 3 returns schema info, 4 a
    // new instance, 5 a builder and 6 the shared default.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        Object[] objects = {"", "", EnumVerifiers.instance};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new ProtoDefaultMessage2();
      }
      case 4: {
        return new MessageBuilder(
            DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
    throw null;
  }
}
