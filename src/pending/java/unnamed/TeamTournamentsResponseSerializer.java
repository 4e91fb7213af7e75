/*
 * Serializer for a two-field response: a tournament list, whose serializer comes from the
 * response's lazy child serializers, and URL templates. Decoding records which fields were read in
 * a bit mask and passes that mask, with the values, to the response constructor. Encoding always
 * writes both fields in descriptor order.
 */
package unnamed;

import java.util.List;

public final class TeamTournamentsResponseSerializer implements GeneratedSerializer {
	public static final TeamTournamentsResponseSerializer INSTANCE = new TeamTournamentsResponseSerializer();
	private static final SerialDescriptor descriptor;

	static {
		// Element index 0 is tournaments and index 1 is url_templates, both marked required; every
		// decode and encode call below uses these indexes.
		PluginGeneratedSerialDescriptor compositeDecoder = new PluginGeneratedSerialDescriptor("com.zenromex.client.TeamTournamentsResponse", INSTANCE, 2);
		compositeDecoder.addElement("tournaments", false);
		compositeDecoder.addElement("url_templates", false);
		descriptor = compositeDecoder;
	}

	@Override
	public final KSerializer[] childSerializers() {
		return new KSerializer[]{(KSerializer) TeamTournamentsResponse.lazyChildSerializers[0].getValue(), UrlTemplatesSerializer.INSTANCE};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		decoder.getClass();
		SerialDescriptor serialDescriptor = TeamTournamentsResponseSerializer.descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
		Lazy[] lazyArray = TeamTournamentsResponse.lazyChildSerializers;
		List list;
		UrlTemplates urlTemplates;
		int n3;
		if (compositeDecoder.decodeSequentially()) {
			// In sequential mode both elements are read in order without asking for indexes, and
			// the mask is set straight to 3, meaning both fields are present.
			list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazyArray[0].getValue(), null);
			urlTemplates = (UrlTemplates) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, UrlTemplatesSerializer.INSTANCE, null);
			n3 = 3;
		} else {
			int n6 = 1;
			n3 = 0;
			list = null;
			urlTemplates = null;
			// Otherwise indexes are requested until -1. Each read passes the previous value, so a
			// repeated index decodes over the earlier one. Each read also sets its bit: 1 for
			// tournaments, 2 for url_templates.
			while (n6 != 0) {
				int n7 = compositeDecoder.decodeElementIndex(serialDescriptor);
				if (n7 != -1) {
					if (n7 != 0) {
						if (n7 == 1) {
							urlTemplates = (UrlTemplates) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, UrlTemplatesSerializer.INSTANCE, urlTemplates);
							n3 |= 2;
							continue;
						}
						// An index other than 0, 1 or -1 is passed to throwUnknownIndex.
						SerializationHelper.throwUnknownIndex(n7);
						return null;
					}
					list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazyArray[0].getValue(), list);
					n3 |= 1;
					continue;
				}
				n6 = 0;
			}
		}
		compositeDecoder.endStructure(serialDescriptor);
		// Example: input holding only url_templates ends with mask 2, so the constructor receives
		// mask 2, a null list and the templates.
		return new TeamTournamentsResponse(n3, list, urlTemplates);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
    public final void serialize(Encoder encoder, Object obj) {
		TeamTournamentsResponse self = (TeamTournamentsResponse) obj;
		encoder.getClass();
		self.getClass();
		SerialDescriptor serialDescriptor = TeamTournamentsResponseSerializer.descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
		compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) TeamTournamentsResponse.lazyChildSerializers[0].getValue(), self.tournaments);
		compositeEncoder.encodeSerializableElement(serialDescriptor, 1, UrlTemplatesSerializer.INSTANCE, self.urlTemplates);
		compositeEncoder.endStructure(serialDescriptor);
	}
}
