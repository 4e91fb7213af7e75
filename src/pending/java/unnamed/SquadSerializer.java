/*
 * A kotlinx.serialization serializer for Squad with three elements in a fixed order: a nullable
 * manager, a players list whose serializer comes lazily from Squad.CHILD_SERIALIZERS, and
 * url_templates. The descriptor built at class load sets the element names and indexes that
 * childSerializers, deserialize and serialize all rely on, so the three must stay in step.
 * Decoding records which elements arrived in a bit mask, and that mask is passed to the Squad
 * constructor.
 */
package unnamed;

import java.util.List;

public final class SquadSerializer implements GeneratedSerializer {

    public static final SquadSerializer INSTANCE = new SquadSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Three elements, each registered with the optional flag set to false. The order of the
        // addElement calls fixes indexes 0, 1 and 2 as used below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.Squad", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("manager", false);
        pluginGeneratedSerialDescriptor.addElement("players", false);
        pluginGeneratedSerialDescriptor.addElement("url_templates", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LazyValue[] childSerializers = Squad.CHILD_SERIALIZERS;
        // This order must match descriptor indexes 0, 1 and 2, and only the manager serializer is
        // wrapped as nullable.
        return new KSerializer[]{ComposeUtils5.nullable(ManagerSerializer.INSTANCE), (KSerializer) childSerializers[1].getValue(), UrlTemplatesSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor = SquadSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        LazyValue[] childSerializers = Squad.CHILD_SERIALIZERS;
        Manager manager;
        List players;
        UrlTemplates urlTemplates;
        int i;
        // In sequential mode the decoder reads every element in index order, so all three are read
        // once and the mask is 7 (bits 1, 2 and 4).
        if (compositeDecoder.decodeSequentially()) {
            manager = (Manager) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ManagerSerializer.INSTANCE, null);
            players = (List) compositeDecoder.decodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), null);
            urlTemplates = (UrlTemplates) compositeDecoder.decodeSerializableElement(descriptor, 2, UrlTemplatesSerializer.INSTANCE, null);
            i = 7;
        } else {
            boolean reading = true;
            i = 0;
            players = null;
            manager = null;
            urlTemplates = null;
            while (reading) {
                // Otherwise indexes arrive in any order until -1 marks the end. Each decode
                // receives the previous value, so a repeated index passes in whatever was read
                // before.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    manager = (Manager) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ManagerSerializer.INSTANCE, manager);
                    // Each element sets its own bit. A payload with only manager and players ends
                    // with mask 3 and leaves urlTemplates null.
                    i |= 1;
                } else if (index == 1) {
                    players = (List) compositeDecoder.decodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), players);
                    i |= 2;
                } else {
                    if (index != 2) {
                        // An index outside 0 to 2 goes to throwUnknownIndex; the null return is
                        // reached only if that call returns.
                        SerializationHelper.throwUnknownIndex(index);
                        return null;
                    }
                    urlTemplates = (UrlTemplates) compositeDecoder.decodeSerializableElement(descriptor, 2, UrlTemplatesSerializer.INSTANCE, urlTemplates);
                    i |= 4;
                }
            }
        }
        // endStructure runs after all elements have been read and before Squad is built.
        compositeDecoder.endStructure(descriptor);
        return new Squad(i, manager, players, urlTemplates);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Squad squad = (Squad) obj;
        encoder.getClass();
        squad.getClass();
        SerialDescriptor descriptor = SquadSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        LazyValue[] childSerializers = Squad.CHILD_SERIALIZERS;
        // Serialization always writes all three elements in index order. The manager goes through
        // the nullable path, so a null manager is allowed.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, ManagerSerializer.INSTANCE, squad.manager);
        compositeEncoder.encodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), squad.players);
        compositeEncoder.encodeSerializableElement(descriptor, 2, UrlTemplatesSerializer.INSTANCE, squad.urlTemplates);
        compositeEncoder.endStructure(descriptor);
    }
}
