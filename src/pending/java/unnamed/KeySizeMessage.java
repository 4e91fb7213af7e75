/*
 * A protocol buffer lite message on Tink's shaded protobuf runtime, holding an int key size (field
 * 1) and a KeyParams (field 2). The runtime reaches construction, builders, field layout and
 * parsing through dynamicMethod. The static block creates and registers the default instance
 * before any of that can run, and both newBuilder and parseFrom start from that instance.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeySizeMessage extends GeneratedMessageLite {

   private static final KeySizeMessage DEFAULT_INSTANCE;
   public static final int KEY_SIZE_FIELD_NUMBER = 1;
   public static final int PARAMS_FIELD_NUMBER = 2;
   private static volatile MessageParser PARSER;

   static {
      KeySizeMessage instance = new KeySizeMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(KeySizeMessage.class, instance);
   }

   private int bitField0_;
   private int keySize_;
   private KeyParams params_;


   public static KeySizeMessageBuilder newBuilder() {
      return (KeySizeMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static KeySizeMessage parseFrom(ByteData data, ParseRegistry registry) {
      return (KeySizeMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public final void setParams(KeyParams params) {
      this.params_ = params;
      // Bit 0 of bitField0_ records that params is set; setKeySize touches no presence bit.
      this.bitField0_ |= 1;
   }

   @Override
   public final Object dynamicMethod(MessageMethod method) {
      switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new KeySizeMessage();
         case NEW_BUILDER:
            return new KeySizeMessageBuilder(DEFAULT_INSTANCE);
         case BUILD_MESSAGE_INFO:
            Object[] fields = new Object[]{"bitField0_", "keySize_", "params_"};
            return new ProtoInfo(DEFAULT_INSTANCE, "", fields);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // Double-checked locking: the volatile read lets later calls skip the lock, and the
            // second read inside the lock stops two threads from each storing a parser.
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(KeySizeMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new EmptyBaseHolder();
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            // Reports the message as always initialized, so no field check runs.
            return (byte) 1;
         default:
            throw null;
      }
   }

   public final int getKeySize() {
      return this.keySize_;
   }

   public final KeyParams getParams() {
      KeyParams params = this.params_;
      // An unset params reads as the KeyParams default instance and never as null.
      return params == null ? KeyParams.getDefaultInstance() : params;
   }

   public final void setKeySize(int keySize) {
      this.keySize_ = keySize;
   }
}
