/*
 * Composite MessageFactory that hands each class to the first entry in factories whose isSupported
 * accepts it, so the order of the array decides which factory wins.
 */
package unnamed;

public final class MessageFactoryRegistry implements MessageFactory {
    public MessageFactory[] factories;

    @Override
    public final MessageInfo messageInfoFor(Class clazz) {
        for (MessageFactory factory : this.factories) {
            if (factory.isSupported(clazz)) {
                return factory.messageInfoFor(clazz);
            }
        }
        // Reached when no factory matches, including when the array is empty; the class name is
        // passed to Logger3.throwUnsupported.
        Logger3.throwUnsupported("No factory is available for message type: ".concat(clazz.getName()));
        return null;
    }

    @Override
    public final boolean isSupported(Class clazz) {
        MessageFactory[] factories = this.factories;
        for (MessageFactory factory : factories) {
            if (factory.isSupported(clazz)) {
                return true;
            }
        }
        return false;
    }
}
