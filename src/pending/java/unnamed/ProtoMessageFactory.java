/*
 * Message type whose f dispatcher hands out a flag byte, message info, new instances, builders and
 * the shared default instance.
 */
package unnamed;

public final class ProtoMessageFactory extends fie {
   private static final ProtoMessageFactory DEFAULT_INSTANCE;

   // Generated-message operations, selected by method index.
   @Override
   public final Object f(int method) {
      // Cases are shifted by one: f(5) reaches case 4 and returns a new builder, while f(2) and
      // unknown indexes throw NullPointerException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         throw null;
      case 2:
         ProtoMessageFactory defaultInstance = DEFAULT_INSTANCE;
         return new zje(defaultInstance, "", null);
      case 3:
         return new ProtoMessageFactory();
      case 4:
         return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   static {
      ProtoMessageFactory instance = new ProtoMessageFactory();
      DEFAULT_INSTANCE = instance;
      // Registers the default instance with fie for this class, once, at class load.
      fie.k(ProtoMessageFactory.class, instance);
   }
}
