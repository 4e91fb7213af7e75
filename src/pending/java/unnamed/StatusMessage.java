/*
 * A message type holding three int and two boolean fields with one default instance registered at
 * class load; dynamicMethod gives byte 1 for operation 1, a schema with kind and level verifiers
 * for 3, a new instance for 4, a builder for 5 and the default for 6.
 */
package unnamed;

public final class StatusMessage extends LiteMessage {
    private static final StatusMessage DEFAULT_INSTANCE;
    // Field names are read by name through the message schema.
    private int zzd;
    private int zze;
    private int zzf;
    private boolean zzg;
    private boolean zzh;

    static {
        StatusMessage protoMessage = new StatusMessage();
        DEFAULT_INSTANCE = protoMessage;
        LiteMessage.registerDefaultInstance(StatusMessage.class, protoMessage);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Operations count from 1, so case 0 is the first; any other operation throws
        // NullPointerException.
        int operation = method - 1;

        switch (operation) {
            case 0: {
                return (byte) 1;
            }

            case 2: {
                return new SchemaInfo(StatusMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFields.KIND_VERIFIER, "", ProtoFields.LEVEL_VERIFIER, "", ""});
            }

            case 3: {
                return new StatusMessage();
            }

            case 4: {
                return new MessageBuilder(StatusMessage.DEFAULT_INSTANCE);
            }

            case 5: {
                return StatusMessage.DEFAULT_INSTANCE;
            }

            default: {
                throw null;
            }
        }
    }
}
