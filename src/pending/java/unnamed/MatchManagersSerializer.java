/*
 * Serializer for Managers, a two-element structure of home and away entries whose descriptor is
 * built once in the static initializer. serialize writes each element only when it is non-null or
 * the format asks for defaults. deserialize reads the elements either in one sequential pass or
 * index by index, records in a bitmask which ones arrived, and leaves missing ones null. The
 * element order in the descriptor fixes indices 0 and 1 for both directions.
 */
package unnamed;

public final class MatchManagersSerializer implements GeneratedSerializer {
	public static final MatchManagersSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	@Override
	public final KSerializer[] childSerializers() {
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		// One child serializer per element, in descriptor index order.
		return new KSerializer[]{ComposeUtils5.asNonNullableDescriptor(stringSerializer), ComposeUtils5.asNonNullableDescriptor(stringSerializer)};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		decoder.getClass();
		SerialDescriptor descriptor = MatchManagersSerializer.descriptor;
		CompositeDecoder structure = decoder.beginStructure(descriptor);
		// Bit 1 marks home as read and bit 2 marks away; 3 means both arrived.
		int code = 0;
		ManagerEntry home = null;
		ManagerEntry away = null;
		// In sequential mode the format supplies every element in order, so both are read and the
		// mask is set to 3 directly.
		if (structure.decodeSequentially()) {
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			home = (ManagerEntry) structure.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
			away = (ManagerEntry) structure.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
			code = 3;
		} else {
			boolean working = true;
			while (working) {
				// -1 ends the loop; indices other than 0 and 1 go to the unknown-index helper and
				// abort decoding.
				int index = structure.decodeElementIndex(descriptor);
				if (index == -1) {
					working = false;
				} else if (index != 0) {
					if (index == 1) {
						// The previous value is passed back, so a repeated key is decoded against
						// what was already read.
						away = (ManagerEntry) structure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, away);
						code |= 2;
					} else {
						SerializationHelper.throwUnknownIndex(index);
						return null;
					}
				} else {
					home = (ManagerEntry) structure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, home);
					code |= 1;
				}
			}
		}
		// Must close the structure after all elements are consumed and before the result is built.
		structure.endStructure(descriptor);
		Managers managers = new Managers();
		ManagerEntry toAssign;
		// A missing home stays null; input containing only away sets the mask to 2, so home is
		// null and away is assigned.
		if ((code & 1) == 0) {
			toAssign = null;
		} else {
			toAssign = home;
		}
		managers.home = toAssign;
		ManagerEntry result;
		if ((code & 2) == 0) {
			result = null;
		} else {
			result = away;
		}
		managers.away = result;
		return managers;
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		Managers managers = (Managers) value;
		encoder.getClass();
		managers.getClass();
		ManagerEntry away = managers.away;
		ManagerEntry home = managers.home;
		SerialDescriptor descriptor = MatchManagersSerializer.descriptor;
		CompositeEncoder structure = encoder.beginStructure(descriptor);
		// Null fields are skipped unless the format wants defaults encoded, which pairs with both
		// elements being optional when decoding.
		if (structure.shouldEncodeElementDefault(descriptor) || home != null) {
			structure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, home);
		}
		if (structure.shouldEncodeElementDefault(descriptor) || away != null) {
			structure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, away);
		}
		structure.endStructure(descriptor);
	}

	static {
		// The instance is created first because the descriptor constructor takes it.
		MatchManagersSerializer managers = new MatchManagersSerializer();
		INSTANCE = managers;
		PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.MatchDetails.Managers", managers, 2);
		// True marks the element optional, which is why decoding accepts input lacking either
		// field.
		generatedDescriptor.addElement("home", true);
		generatedDescriptor.addElement("away", true);
		descriptor = generatedDescriptor;
	}
}
