/*
 * Reads and writes TeamMatchesResponse as a two-element structure, matches first and then
 * url_templates, using one descriptor built when the class loads. The serializer for the matches
 * list is taken lazily from TeamMatchesResponse.childSerializers. url_templates always uses
 * UrlTemplatesSerializer. Decoding collects both values and a mask of which ones were present,
 * then passes all three to the TeamMatchesResponse constructor.
 */
package unnamed;

import java.util.List;

public final class TeamMatchesResponseSerializer implements GeneratedSerializer {
    /**
     * Initialized before the static block runs because it appears earlier in the source, so the
     * descriptor constructor receives a non-null INSTANCE.
     */
    public static final TeamMatchesResponseSerializer INSTANCE = new TeamMatchesResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 2 matches the two addElement calls, so matches is index 0 and url_templates is
        // index 1.
        PluginGeneratedSerialDescriptor plugin_GENERATED_SERIAL_DESCRIPTOR = new PluginGeneratedSerialDescriptor("com.zenromex.client.TeamMatchesResponse", INSTANCE, 2);
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("matches", false);
        plugin_GENERATED_SERIAL_DESCRIPTOR.addElement("url_templates", false);
        descriptor = plugin_GENERATED_SERIAL_DESCRIPTOR;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Calling getValue resolves the lazy list serializer. Index 0 of the array must stay the
        // matches serializer to line up with element 0.
        return new KSerializer[]{(KSerializer)TeamMatchesResponse.childSerializers[0].getValue(), UrlTemplatesSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeDecoder composite_input = decoder.beginStructure(descriptor);
        // The same lazy array is used by childSerializers, deserialize and serialize, so all three
        // use one list serializer.
        final Lazy[] serializers = TeamMatchesResponse.childSerializers;
        List list;
        UrlTemplates urlTemplates;
        int mask;
        // In sequential mode both elements are read in index order, each with null as its previous
        // value. Mask 3 (binary 11) records that both were read.
        if (composite_input.decodeSequentially()) {
            list = (List)composite_input.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), null);
            urlTemplates = (UrlTemplates)composite_input.decodeSerializableElement(descriptor, 1, UrlTemplatesSerializer.INSTANCE, null);
            mask = 3;
        } else {
            boolean loop = true;
            mask = 0;
            list = null;
            urlTemplates = null;
            // Elements arrive in whatever order the decoder reports. Either one may be absent,
            // leaving it null with its bit clear.
            while (loop) {
                int index = composite_input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1: {
                        loop = false;
                        // This break leaves only the switch. The loop ends because loop is now
                        // false.
                        break;
                    }
                    case 0: {
                        // The current list is passed as the previous value, so a repeated index
                        // hands the decoder what was read before.
                        list = (List)composite_input.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), list);
                        mask |= 1;
                        break;
                    }
                    case 1: {
                        urlTemplates = (UrlTemplates)composite_input.decodeSerializableElement(descriptor, 1, UrlTemplatesSerializer.INSTANCE, urlTemplates);
                        // Reading only url_templates gives mask 2, and reading both in any order
                        // gives mask 3.
                        mask |= 2;
                        break;
                    }
                    default: {
                        // Any index other than -1, 0 or 1 goes to throwUnknownField. The null
                        // return is reached only if that call returns normally.
                        SerializationHelper.throwUnknownField(index);
                        return null;
                    }
                }
            }
        }
        // The structure is closed only after both paths have finished reading.
        composite_input.endStructure(descriptor);
        // The mask records which of the two values came from the input. For example, mask 1 means
        // only matches was read.
        return new TeamMatchesResponse(mask, list, urlTemplates);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException if the object is not a TeamMatchesResponse.
        final TeamMatchesResponse self = (TeamMatchesResponse)obj;
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeEncoder composite_output = encoder.beginStructure(descriptor);
        final Lazy[] serializers = TeamMatchesResponse.childSerializers;
        // Both elements are always written, in index order, whatever their values.
        composite_output.encodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), self.matches);
        composite_output.encodeSerializableElement(descriptor, 1, UrlTemplatesSerializer.INSTANCE, self.urlTemplates);
        composite_output.endStructure(descriptor);
    }
}
