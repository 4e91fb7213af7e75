/*
 * Generated message type whose default instance is registered when the class loads. dispatchMethod
 * answers numbered requests with an initialization flag, message info, a new instance, a builder
 * or the default instance.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessage {
   private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
   private int bitField0;
   private RawConfig config;

   static {
      GeneratedMessage.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dispatchMethod(int method) {
      // Cases use method minus 1: method 1 returns byte 1, 3 message info, 4 a new message, 5 a
      // builder and 6 the default. Any other value, including 2, throws NullPointerException
      // through throw null.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 2:
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
         case 3:
            return new SettingsProto();
         case 4:
            return new SettingsProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }
}
