/*
 * Message type whose dynamicMethod answers numbered requests from ProtoMessageBase. A single
 * default instance is created and registered under this class when the class loads.
 */
package unnamed;

public final class ProtoMessage8 extends ProtoMessageBase {
    private static final ProtoMessage8 DEFAULT_INSTANCE;

    static {
        ProtoMessage8 instance = new ProtoMessage8();
        DEFAULT_INSTANCE = instance;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage8.class, instance);
    }

    private int zzd;
    private ProtoType zze;
    private ProtoType zzf;
    private int zzg;

    @Override
    public final Object dynamicMethod(int method) {
        // The request number is shifted down by one. Method 1 returns byte 1, 3 returns the
        // RawMessageInfo built from the default instance, 4 a new instance, 5 a ProtoBuilder
        // around the default, and 6 the default itself. Method 2 and every other number end in
        // throw null, which throws NullPointerException.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return ProtoMessage8.DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilder(ProtoMessage8.DEFAULT_INSTANCE);
                }
                return new ProtoMessage8();
            }
            Object[] fields = { "", "", "", "", WireTypes.DEFAULT };
            ProtoMessage8 defaultInstance = ProtoMessage8.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", fields);
        }
        return (byte) 1;
    }
}
