/*
 * Turns serialized key bytes into a typed key object. convert wraps the bytes, with the stored
 * type name and material kind, as an entry with a RAW prefix and no id. It parses that entry
 * through the global serialization registry, then asks the registered key converter for an
 * instance of the stored class.
 */
package unnamed;

public class ConverterCall {

    public final String functionCall;
    public final Class rotations;
    public final KeyMaterialKind libraries;

    public ConverterCall(String functionCall, Class rotations, KeyMaterialKind libraries) {
        this.functionCall = functionCall;
        this.rotations = rotations;
        this.libraries = libraries;
    }

    public final Object convert(ProtoBytes c4xFrames) {
        KeysetKeyEntry entry = KeysetKeyEntry.create(this.functionCall, c4xFrames, this.libraries, KeyPrefixType.RAW, null);
        ParsedKey serializedEntity = SerializationRegistryHolder.GLOBAL.parseKey(entry);
        return ((KeyConverter) KeyManagerRegistryHolder.INSTANCE.reference.get()).convertKey(serializedEntity, this.rotations);
    }
}
