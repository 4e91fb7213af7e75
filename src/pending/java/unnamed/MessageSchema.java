/*
 * Contract for message objects: creating, parsing from bytes or a reader, merging, comparing,
 * sizing and freezing them, plus checking whether a message is initialized.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfa;

public interface MessageSchema {
   void makeImmutable(Object message);

   boolean isInitialized(Object message);

   void mergeFrom(Object message, LoggerHolder reader) throws zzfa;

   void mergeMessages(Object target, Object source);

   boolean equalsMessage(ProtoMessage first, ProtoMessage second);

   int getSerializedSize(ProtoMessage message);

   int getFieldSize(ProtoValue value);

   void parseFrom(Object message, byte[] data, int offset, int limit, ParseState state);

   ProtoMessage newMessage();
}
