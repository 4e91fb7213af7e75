/*
 * Builds, once when the class loads, the static objects for the AES-EAX key type: a constructor
 * that pairs AesEaxKey with AesEaxPrimitive, a converter tagged with the AesEaxKey type URL and
 * symmetric key material, and a key registry.
 */
package unnamed;

public abstract class AesEaxKeyTemplates {
    public static final KeyRegistry registry;
    public static final PrimitiveConstructor aesEaxKeyManager;
    public static final ConverterCall aesEaxKeyTemplate;

    static {
        Class<AesEaxKey> objClass = AesEaxKey.class;
        Class<AesEaxPrimitive> tClass = AesEaxPrimitive.class;
        PrimitiveConstructor primitiveConstructor = new PrimitiveConstructor(objClass, tClass, new Errors2((byte) 15));
        aesEaxKeyManager = primitiveConstructor;
        KeyMaterialType keyMaterialType = KeyMaterialType.SYMMETRIC;
        // Runs before the converter is created; keep it ahead of that line.
        ProtoRuntime.ensureLoaded();
        aesEaxKeyTemplate = new ConverterCall("type.googleapis.com/google.crypto.tink.AesEaxKey", tClass, keyMaterialType);
        registry = new KeyRegistry();
    }
}
