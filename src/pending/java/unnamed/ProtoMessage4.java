/*
 * Protobuf-lite message with a bit field and a status int. dynamicMethod answers the runtime's
 * requests for its default instance, builders, new instances and schema info, and the static block
 * registers the default instance.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessage {
   private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
   private int bitField0;
   private int status;

   static {
      GeneratedMessage.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Shifted by one: method 1 returns 1, 3 the schema info, 4 a new message, 5 a builder and 6
      // the default instance; any other value throws.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] elements = new Object[]{"", "", ProtoEnum.VERIFIER};
            ProtoMessage4 message = DEFAULT_INSTANCE;
            return new RawMessageInfo(message, "", elements);
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 3:
            return new ProtoMessage4();
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }
}
