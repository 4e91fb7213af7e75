/*
 * A message type with one default instance registered at class load; dynamicMethod answers
 * operations by number: 1 gives byte 1, 3 a schema over the default instance and its verifiers, 4
 * a fresh instance, 5 a builder, 6 the default instance.
 */
package unnamed;

public final class ProfileMessage extends LiteMessage {
    private static final ProfileMessage DEFAULT_INSTANCE;
    // Field names are read by name through the message schema.
    private int zzd;
    private Object zzf;
    private int zzg;
    private int zzh;
    private ProtoField zzi;
    private ProtoField zzj;
    private int zzk;
    private int zze = 0;

    static {
        ProfileMessage prof = new ProfileMessage();

        DEFAULT_INSTANCE = prof;
        LiteMessage.registerDefaultInstance(ProfileMessage.class, prof);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            } case 2: {
                Object[] proto = {"", "", "", "", ProtoFields.MODE_VERIFIER, "", ProtoFields.SOURCE_VERIFIER, "", "", "", ProtoFields.TYPE_VERIFIER, LegacyEntry.class};
                return new SchemaInfo(ProfileMessage.DEFAULT_INSTANCE, "", proto);
            } case 3: {
                return new ProfileMessage();
            } case 4: {
                return new MessageBuilder(ProfileMessage.DEFAULT_INSTANCE);
            } case 5: {
                return ProfileMessage.DEFAULT_INSTANCE;
            } default: {
                // Any other operation, including 2, throws NullPointerException.
                throw null;
            }
        }
    }
}
