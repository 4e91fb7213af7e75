/*
 * Builder for a ProtoMessage: each setter first calls ensureMutable, then writes into the message
 * held by the parent builder. clone delegates to cloneBuilder, and the default instance is the one
 * given to the constructor and held by the parent.
 */
package unnamed;

public final class ProtoMessageBuilder extends ProtoBuilderBase implements ProtoDefaultProvider {
   @Override
   public final Object clone() {
      return this.cloneBuilder();
   }

   public final void setVersion(int version) {
      // Both setters make this call before casting and writing, so no write reaches the message
      // before the parent's mutability step has run.
      this.ensureMutable();
      ProtoMessage message = (ProtoMessage)super.message;
      message.setVersion(version);
   }

   public final void setPayload(ProtoPayload payload) {
      super.ensureMutable();
      ProtoMessage message = (ProtoMessage)super.message;
      message.setPayload(payload);
   }

   @Override
   public final com.google.crypto.tink.shaded.protobuf.e getDefaultInstanceForType() {
      return super.defaultMessage;
   }

   public ProtoMessageBuilder(com.google.crypto.tink.shaded.protobuf.e defaultInstance) {
      super(defaultInstance);
   }
}
