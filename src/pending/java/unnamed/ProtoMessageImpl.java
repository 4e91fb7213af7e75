/*
 * Lite protocol-buffer message with a string, four booleans, two ints and a list, registered as
 * its class's default instance at load. parseFrom copies the default instance, has the class
 * schema merge the stream into it, freezes it, then checks initialization. dynamicMethod answers
 * the runtime's requests by id.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzafy;

import java.io.IOException;
import java.io.InputStream;

public final class ProtoMessageImpl extends GeneratedMessageLite {
   private static final ProtoMessageImpl defaultInstance = new ProtoMessageImpl();
   // Field names are read reflectively by the message schema.
   private int zzb;
   private int zzh;
   private boolean zzf;
   private boolean zzi;
   private boolean zzj;
   private boolean zzk;
   private String zze = "";
   private ProtobufList zzg = ProtobufLists.EMPTY;
   private static volatile Parser defaultParser;

   static {
      GeneratedMessageLite.registerDefaultInstance(ProtoMessageImpl.class, defaultInstance);
   }

   public static ProtoMessageImpl parseFrom(InputStream stream, ExtensionRegistry registry) throws zzaeh {
      GeneratedMessageLite prototype = defaultInstance;
      CodedInputStream input = CodedInputStream.newInstance(stream, 4096);
      GeneratedMessageLite message = prototype.newMutableInstance();

      // Error mapping: a zzaeh with a set is rewrapped with the same message, zzafy is converted
      // via e.a(), and IOException or RuntimeException caused by a zzaeh rethrow that cause; other
      // IOExceptions become zzaeh and other runtime exceptions pass through.
      try {
         SchemaHelper schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
         // A reader already attached to the input is reused; otherwise a new ProtoReader wraps it.
         ProtoReader reader = (ProtoReader)input.reader;
         if (reader == null) {
            reader = new ProtoReader(input);
         }
         schema.mergeFrom(message, reader, registry);
         schema.makeImmutable(message);
      } catch (zzaeh e) {
         if (e.a) {
            throw new zzaeh(e.getMessage(), e);
         } else {
            throw e;
         }
      } catch (zzafy e) {
         throw e.a();
      } catch (IOException e) {
         if (e.getCause() instanceof zzaeh) {
            throw (zzaeh)e.getCause();
         } else {
            throw new zzaeh(e.getMessage(), e);
         }
      } catch (RuntimeException e) {
         if (e.getCause() instanceof zzaeh) {
            throw (zzaeh)e.getCause();
         }
         throw e;
      }

      GeneratedMessageLite.checkInitialized(message);
      return (ProtoMessageImpl)message;
   }

   @Override
   public final Object dynamicMethod(int methodId) {
      // Ids are shifted down by one: 1 gives byte 1, 3 the message info, 4 a new instance, 5 a
      // MessageFactory, 6 the default instance and 7 the parser; any other id, 2 included, reaches
      // throw null and raises NullPointerException.
      switch (methodId - 1) {
         case 0:
            return (byte)1;
         case 2:
            return new MessageInfoBuilder(defaultInstance, "", new Object[]{"", "", "", "", "", ProtoHelpers.verifier(), "", "", ""});
         case 3:
            return new ProtoMessageImpl();
         case 4:
            return new MessageFactory(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            // Double-checked lazy creation: the volatile field is read without the lock, then
            // again under the class lock, so concurrent callers share one parser.
            Parser parser = defaultParser;
            if (parser == null) {
               synchronized (ProtoMessageImpl.class) {
                  parser = defaultParser;
                  if (parser == null) {
                     parser = new ClassReferences(defaultInstance);
                     defaultParser = parser;
                  }
               }
            }
            return parser;
         default:
            throw null;
      }
   }

   public final String getText() {
      return zze;
   }

   public final boolean isEnabled() {
      return zzf;
   }

   public final void validateMode() {
      ProtoHelpers.forNumber(zzh);
   }
}
