/*
 * Serves as the polymorphic serializer for MessageBase by forwarding descriptor lookup,
 * serialization and deserialization to a SealedSerializer that DeferredFactory builds on first
 * use.
 */
package unnamed;

public final class MessageSerializerHolder extends PolymorphicSerializerBase {
   public static final MessageSerializerHolder INSTANCE = new MessageSerializerHolder();
   /**
    * In PUBLICATION mode several threads may run the factory at once, but only one result is kept;
    * each getter casts that result to SealedSerializer.
    */
   public static final Lazy delegate = LazyBuilderKt.lazy(InitializationMode.PUBLICATION, new DeferredFactory((byte) 12));

   @Override
   public final KSerializer deserialize(CompositeDecoder decoder, String fullClassName) {
      return ((SealedSerializer)delegate.getValue()).deserialize(decoder, fullClassName);
   }

   @Override
   public final KSerializer serialize(Encoder encoder, Object obj) {
      MessageBase value = (MessageBase)obj;
      return ((SealedSerializer)delegate.getValue()).serialize(encoder, value);
   }

   @Override
   public final KClass getKClass() {
      return ClassReferences.getKotlinClass(MessageBase.class);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return ((SealedSerializer)delegate.getValue()).getDescriptor();
   }
}
