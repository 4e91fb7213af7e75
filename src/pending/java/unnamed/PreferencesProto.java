/*
 * Protobuf-lite message with a single map field of preferences, field number 1, and a static
 * default instance registered for the runtime's schema lookup. parseFrom reads a stream into a
 * fresh mutable instance through the schema registry, freezes it and turns parse failures into
 * InvalidProtocolBufferException. The protobuf runtime calls d() for new instances, builders,
 * message info, the default instance and the parser. The two map accessors give read-only access
 * or copy-on-write mutable access to preferences_.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class PreferencesProto extends GeneratedMessageLite {
   /**
    * Created lazily in d(GET_PARSER) with double-checked locking; being volatile lets other
    * threads see the parser once it is published.
    */
   private static volatile ProtoParser PARSER;
   public static final int PREFERENCES_FIELD_NUMBER = 1;
   private static final PreferencesProto DEFAULT_INSTANCE = new PreferencesProto();
   private ProtoMap preferences_ = ProtoMap.EMPTY;

   static {
      // Runs at class load so the runtime can find the default instance before any parse or build.
      GeneratedMessageLite.registerDefaultInstance(PreferencesProto.class, DEFAULT_INSTANCE);
   }

   public static PreferencesBuilder newBuilder() {
      PreferencesProto defaultInstance = DEFAULT_INSTANCE;
      defaultInstance.getClass();
      return (PreferencesBuilder)defaultInstance.d(MethodToInvoke2.NEW_BUILDER);
   }

   public static PreferencesProto parseFrom(InputStream input) {
      try {
         GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
         CodedInputStream codedInput = new androidx.datastore.preferences.protobuf.c(input);
         ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
         // Parsing goes into a new mutable instance, so the shared default instance is never
         // changed.
         GeneratedMessageLite message = defaultInstance.newMutableInstance();
         try {
            SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
            schemaRegistry.getClass();
            Schema schema = schemaRegistry.schemaFor(message.getClass());
            androidx.datastore.preferences.protobuf.d reader = (androidx.datastore.preferences.protobuf.d)codedInput.b;
            // Reuses the reader already attached to the coded stream if there is one, and
            // otherwise wraps the stream in a new reader.
            schema.mergeFrom(message, reader == null ? new androidx.datastore.preferences.protobuf.d(codedInput) : reader, registry);
            schema.makeImmutable(message);
         } catch(InvalidProtocolBufferException e) {
            throw e.a ? new InvalidProtocolBufferException(e.getMessage(), e) : e;
         } catch(UninitializedMessageException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
         } catch(IOException e) {
            // I/O and runtime failures whose cause is already a protocol error rethrow that cause.
            // Other I/O errors are wrapped, and other runtime errors pass through unchanged.
            if(e.getCause() instanceof InvalidProtocolBufferException) {
               throw (InvalidProtocolBufferException)e.getCause();
            }
            throw new InvalidProtocolBufferException(e.getMessage(), e);
         } catch(RuntimeException e) {
            if(e.getCause() instanceof InvalidProtocolBufferException) {
               throw (InvalidProtocolBufferException)e.getCause();
            }
            throw e;
         }

         // A message that fails the initialization check is reported as invalid instead of being
         // returned.
         if(!GeneratedMessageLite.isInitialized(message, true)) {
            Throwable e = new UninitializedMessageException();
            throw new InvalidProtocolBufferException(e.getMessage());
         }
         return (PreferencesProto)message;
      } catch(Throwable thrown) {
         // Lets checked exceptions from parsing leave a method that declares none, unchanged.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Object d(MethodToInvoke2 methodToInvoke) {
      switch(methodToInvoke) {
         case NEW_MUTABLE_INSTANCE:
            return new PreferencesProto();
         case NEW_BUILDER:
            return new PreferencesBuilder(DEFAULT_INSTANCE);
         case BUILD_MESSAGE_INFO: {
            // Message info names the single preferences_ field with its default map entry.
            Object[] objects = {"preferences_", MapEntryDefaults.DEFAULT};
            PreferencesProto defaultInstance = DEFAULT_INSTANCE;
            return new ProtoMessageInfo(defaultInstance, "", objects);
         }
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            ProtoParser parser = PARSER;
            if(parser == null) {
               ProtoParser created;
               synchronized(PreferencesProto.class) {
                  created = PARSER;
                  if(created == null) {
                     created = new NativeLibInitializer();
                     PARSER = created;
                  }
               }
               return created;
            }
            return parser;
         }
         case GET_MEMOIZED_IS_INITIALIZED:
            // Always reports the message as initialized, and a request to set that state is
            // ignored.
            return (byte) 1;
         case SET_MEMOIZED_IS_INITIALIZED:
            break;
         default:
            io.sentry.i2.j();
            break;
      }
      return null;
   }

   public final Map getPreferencesMap() {
      // Read-only view; callers that need to change entries use getMutablePreferencesMap instead.
      return Collections.unmodifiableMap(this.preferences_);
   }

   public final ProtoMap getMutablePreferencesMap() {
      ProtoMap preferences = this.preferences_;
      // The first mutable request replaces an immutable map, such as the shared EMPTY, with a
      // mutable copy. Later calls then return that same copy, and the empty default is never
      // altered.
      if(!preferences.mutable) {
         preferences = preferences.mutableCopy();
         this.preferences_ = preferences;
      }

      return preferences;
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
