/*
 * Metadata for map entries with string keys and MapValueMessage values.
 */
package unnamed;

public abstract class FieldDescriptors {
	public static final MapEntryMetadata STRING_MESSAGE_PAIR = new MapEntryMetadata(WireFieldType.STRING, WireFieldType.MESSAGE, MapValueMessage.getDefaultInstance());
}
