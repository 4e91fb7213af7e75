/*
 * Finds and caches one ProtoMessageSchema per message class. schemaFor returns a cached schema
 * when one exists. Otherwise it checks the class type, gets descriptor info from the factory, and
 * builds a schema with k.k when bit 2 of info.flags is set, or with j.B otherwise. Lite or full
 * helpers are chosen by whether the class is assignable to h. The new schema is stored with
 * putIfAbsent, so callers racing on the same class all receive the first stored schema.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry for schemas.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    /**
     * Entries are only ever added, so after the first successful lookup a class's schema is served
     * from here.
     */
    public final ConcurrentHashMap<Class<?>, ProtoMessageSchema> messageInfoCache;
    public final ServiceHub schemaFactory;

    public SchemaRegistry() {
        messageInfoCache = new ConcurrentHashMap<>();
        ServiceHub serviceHub = new ServiceHub((byte) 3);
        schemaFactory = serviceHub;
    }

    public <T> ProtoMessageSchema schemaFor(Class<T> messageType) {
        NullChecks.checkNotNull(messageType, "messageType");
        ProtoMessageSchema schema = messageInfoCache.get(messageType);
        if (schema != null) {
            return schema;
        }

        Class<?> generatedMessageClass = com.google.protobuf.l.a;
        // A class passes if it is assignable to h, if l.a is null, or if it is assignable to l.a;
        // otherwise throwIllegalArgument is raised.
        if (!com.google.protobuf.h.class.isAssignableFrom(messageType)) {
            Class<?> cls2 = com.google.protobuf.l.a;
            if (cls2 != null && !cls2.isAssignableFrom(messageType)) {
                ChaCha20Poly1305ProtoSerialization.throwIllegalArgument("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                return null;
            }
        }
        MessageDescriptorInfo info = ((MessageInfoSource) schemaFactory.delegate).messageInfoFor(messageType);
        // For the k.k path, h classes use l.c with CodeGenerator.lite, and all other classes use
        // l.b with CodeGenerator.full.
        if (((info.flags & 2) == 2)) {
            if (com.google.protobuf.h.class.isAssignableFrom(messageType)) {
                schema = com.google.protobuf.k.k(com.google.protobuf.l.c, CodeGenerator.lite, info.defaultInstance);
            } else {
                com.google.protobuf.m unknownFields = com.google.protobuf.l.b;
                ExtensionHandler extensions = CodeGenerator.full;
                // The full extension handler must be loaded; if it is null, throwIllegalState is
                // raised, and null is returned if that call returns.
                if (extensions == null) {
                    ChaCha20Poly1305ProtoSerialization.throwIllegalState("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                schema = com.google.protobuf.k.k(unknownFields, extensions, info.defaultInstance);
            }
        } else if (com.google.protobuf.h.class.isAssignableFrom(messageType)) {
            // PROTO3 syntax passes null for the extension argument, and every other syntax passes
            // the lite handler.
            switch (info.getSyntax()) {
                case PROTO3:
                    schema = com.google.protobuf.j.B(info, InstanceFactories.lite, ListSchemas.lite, com.google.protobuf.l.c, null, MapSchemas.lite);
                    break;
                default:
                    schema = com.google.protobuf.j.B(info, InstanceFactories.lite, ListSchemas.lite, com.google.protobuf.l.c, CodeGenerator.lite, MapSchemas.lite);
                    break;
            }
        } else {
            // The same choice with the full-side helpers, where the non-PROTO3 case again needs
            // CodeGenerator.full to be non-null.
            switch (info.getSyntax()) {
                case PROTO3:
                    schema = com.google.protobuf.j.B(info, InstanceFactories.full, ListSchemas.full, com.google.protobuf.l.b, null, MapSchemas.full);
                    break;
                default:
                    {
                        InstanceFactory instanceFactory = InstanceFactories.full;
                        ListSchema listSchema = ListSchemas.full;
                        com.google.protobuf.m unknownFields = com.google.protobuf.l.b;
                        ExtensionHandler extensions = CodeGenerator.full;
                        if (extensions != null) {
                            schema = com.google.protobuf.j.B(info, instanceFactory, listSchema, unknownFields, extensions, MapSchemas.full);
                            break;
                        }
                        ChaCha20Poly1305ProtoSerialization.throwIllegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
            }
        }
        // If another thread stored a schema first, that one is returned and the one built here is
        // dropped.
        ProtoMessageSchema previous = messageInfoCache.putIfAbsent(messageType, schema);
        if (previous != null) {
            return previous;
        }
        return schema;
    }
}
