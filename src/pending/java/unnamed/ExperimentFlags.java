/*
 * Message class whose dispatch method f answers numbered requests by returning a marker byte, a
 * message-info object, a fresh instance, a builder or the shared default instance. The static
 * block creates that default instance once and registers it through fie.k, so it exists before any
 * f call can return it.
 */
package unnamed;

public final class ExperimentFlags extends fie {
    private static final ExperimentFlags DEFAULT_INSTANCE;
    private int bitField;
    private FlagEntries flags;
    private ProtoMessage6 values;
    private int version;

    @Override
    public final Object f(int methodToInvoke) {

        // Request codes are one-based, so subtracting one maps code 1 to case 0; codes with no
        // matching case fall to the default branch.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:

                return new zje(DEFAULT_INSTANCE, "", new Object[]{"", "", "", EnumVerifiers.flagsVerifier, ""});
            case 3:
                return new ExperimentFlags();
            case 4:
                return new ExperimentFlagsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ExperimentFlags protoMessage = new ExperimentFlags();
        DEFAULT_INSTANCE = protoMessage;
        fie.k(ExperimentFlags.class, protoMessage);
    }
}
