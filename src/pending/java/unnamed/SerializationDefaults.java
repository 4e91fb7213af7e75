/*
 * Builds codec once at class initialization from ActionFunction 15 and ValidatorFunction 29.
 */
package unnamed;

public abstract class SerializationDefaults {

    public static final ListenerSpec codec = ComposeUtils.createDerivedFlow(
            new ActionFunction((byte) 15),
            new ValidatorFunction((byte) 29)
    );
}
