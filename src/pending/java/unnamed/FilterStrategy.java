/*
 * An abstract strategy that tests whether it matches a context and supplies the filter functions
 * for that context.
 */
package unnamed;

public abstract class FilterStrategy {
    public abstract ProducerFun[] getFilters(ConversationContextExtensions context);

    public abstract boolean matches(ConversationContextExtensions context);
}
