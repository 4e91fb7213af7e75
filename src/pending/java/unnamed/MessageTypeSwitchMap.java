/*
 * Static tables that turn enum ordinals into small case numbers, filled once when the class loads.
 */
package unnamed;

// Ordinal lookup tables used by switches over java types and field collection kinds.
public abstract class MessageTypeSwitchMap {
    /**
     * Indexed by ProtoJavaType ordinal: BYTE_STRING maps to 1, MESSAGE to 2, STRING to 3, and
     * every other constant stays 0.
     */
    public static final int[] $SwitchMap$unnamed$ProtoJavaType = new int[ProtoJavaType.values().length];
    public static final int[] $SwitchMap$unnamed$ProtoFieldType$CollectionKind;

    static {
        // Catching NoSuchFieldError lets class loading finish when a constant is absent from the
        // enum at run time; the table then just lacks that mapping.
        try {
            $SwitchMap$unnamed$ProtoJavaType[ProtoJavaType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoJavaType[ProtoJavaType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoJavaType[ProtoJavaType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from CollectionKind and filled the same way: MAP maps to 1, VECTOR to 2, SCALAR to
        // 3.
        $SwitchMap$unnamed$ProtoFieldType$CollectionKind = new int[ProtoFieldType.CollectionKind.values().length];
        try {
            $SwitchMap$unnamed$ProtoFieldType$CollectionKind[ProtoFieldType.CollectionKind.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType$CollectionKind[ProtoFieldType.CollectionKind.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldType$CollectionKind[ProtoFieldType.CollectionKind.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
