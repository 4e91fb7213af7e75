/*
 * Table from ProtoSyntax ordinal to case number, where PROTO3 maps to 1 and every other ordinal
 * stays 0.
 */
package unnamed;

public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$unnamed$ProtoSyntax = new int[ProtoSyntax.values().length];

    static {
        try {
            // If PROTO3 is absent at runtime, the NoSuchFieldError is ignored and the table stays
            // all zeros.
            $SwitchMap$unnamed$ProtoSyntax[ProtoSyntax.PROTO3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
