/*
 * Passes a MessageBase to MessageBuilder unchanged and adds no behavior of its own.
 */
package unnamed;

public final class SimpleWrapper extends MessageBuilder {
    public SimpleWrapper(MessageBase message) {
        super(message);
    }
}
