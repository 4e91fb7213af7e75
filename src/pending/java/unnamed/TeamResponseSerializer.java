/*
 * kotlinx.serialization serializer for TeamResponse, with two non-optional elements, team and
 * url_templates, at indices 0 and 1. serialize writes both elements through their child
 * serializers. deserialize reads them either in order or by index and tracks which ones were seen
 * in a bit mask, which it passes to the TeamResponse constructor with the decoded values.
 */
package unnamed;

public final class TeamResponseSerializer implements GeneratedSerializer {
    public static final TeamResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = new KSerializer[2];
        childSerializers[0] = TeamSerializer.INSTANCE;
        childSerializers[1] = UrlTemplatesSerializer.INSTANCE;
        return childSerializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = TeamResponseSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);

        Team team = null;
        UrlTemplates urlTemplates = null;

        int i = 0;
        // In sequential mode both elements are read in order with no index lookups, and the mask
        // is set straight to 3, meaning both are present.
        if (composite.decodeSequentially()) {
            team = (Team) composite.decodeSerializableElement(serialDescriptor, 0, TeamSerializer.INSTANCE, null);
            urlTemplates = (UrlTemplates) composite.decodeSerializableElement(serialDescriptor, 1, UrlTemplatesSerializer.INSTANCE, null);
            i = 3;
        } else {
            boolean reading = true;
            while (reading) {
                // An index of -1 ends the loop; index 0 sets bit 1 and index 1 sets bit 2.
                // Example: input holding only team leaves i at 1.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        // The earlier value is passed in, so a repeated element is decoded against
                        // what was already read.
                        team = (Team) composite.decodeSerializableElement(serialDescriptor, 0, TeamSerializer.INSTANCE, team);
                        i |= 1;
                    } else if (index == 1) {
                        urlTemplates = (UrlTemplates) composite.decodeSerializableElement(serialDescriptor, 1, UrlTemplatesSerializer.INSTANCE, urlTemplates);
                        i |= 2;
                    } else {
                        // Any other index is reported as unknown, and null is returned if the
                        // reporter returns.
                        SerializationErrors.reportUnknownField(index);
                        return null;
                    }
                } else {
                    reading = false;
                }
            }
        }
        // Closes the structure only after every element has been read, in both modes.
        composite.endStructure(serialDescriptor);
        return new TeamResponse(i, team, urlTemplates);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object serializer) {
        TeamResponse value = (TeamResponse) serializer;

        SerialDescriptor serialDescriptor = TeamResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeSerializableElement(serialDescriptor, 0, TeamSerializer.INSTANCE, value.team);
        output.encodeSerializableElement(serialDescriptor, 1, UrlTemplatesSerializer.INSTANCE, value.urlTemplates);
        output.endStructure(serialDescriptor);
    }

    static {
        TeamResponseSerializer teamResponseSerializer = new TeamResponseSerializer();
        INSTANCE = teamResponseSerializer;
        // The descriptor is built with the serial name and a count of 2, and each addElement call
        // marks its element non-optional with false.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.TeamResponse", teamResponseSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("team", false);
        pluginGeneratedSerialDescriptor.addElement("url_templates", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
