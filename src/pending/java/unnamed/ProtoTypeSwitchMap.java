/*
 * Maps ProtoJavaType ordinals to case numbers for a switch: BYTE_STRING 1, MESSAGE 2, STRING 3,
 * every other constant 0.
 */
package unnamed;

public abstract class ProtoTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ProtoJavaType = new int[ProtoJavaType.values().length];

    static {
        // Each entry is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialization.
        try {
            $SwitchMap$unnamed$ProtoJavaType[ProtoJavaType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ProtoJavaType[ProtoJavaType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ProtoJavaType[ProtoJavaType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
