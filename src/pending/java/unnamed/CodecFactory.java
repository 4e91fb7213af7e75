/*
 * Chooses a CipherProvider once per instance from an EngineSpec. It uses StandardProvider mode 1
 * when PolicyCheck is enabled, otherwise StandardProvider mode 0 when java.vendor equals the
 * Android runtime's vendor string, and otherwise a FallbackProvider. The static block builds seven
 * instances for spec codes 20 to 26 and keeps five of them in fields.
 */
package unnamed;

public final class CodecFactory {
    public static final CodecFactory VARIANT_20;
    public static final CodecFactory VARIANT_22;
    public static final CodecFactory VARIANT_24;
    public static final CodecFactory VARIANT_25;
    public static final CodecFactory VARIANT_26;
    public final CipherProvider impl;

    static {
        VARIANT_20 = new CodecFactory(new EngineSpec((byte)20));
        VARIANT_24 = new CodecFactory(new EngineSpec((byte)24));
        VARIANT_26 = new CodecFactory(new EngineSpec((byte)26));
        VARIANT_25 = new CodecFactory(new EngineSpec((byte)25));
        new CodecFactory(new EngineSpec((byte)21));
        new CodecFactory(new EngineSpec((byte)23));
        VARIANT_22 = new CodecFactory(new EngineSpec((byte)22));
    }

    public CodecFactory(EngineSpec factoryImpl) {
        boolean bl = PolicyCheck.isEnabled();
        if (bl) {
            this.impl = new StandardProvider(factoryImpl, (byte)1);
            return;
        }
        String string = "The Android Project";
        String string2 = System.getProperty("java.vendor");
        // If the property is null, equals returns false and the fallback is chosen.
        bl = string.equals(string2);
        if (bl) {
            this.impl = new StandardProvider(factoryImpl, (byte)0);
            return;
        }
        this.impl = new FallbackProvider(factoryImpl, (byte)23);
    }
}
