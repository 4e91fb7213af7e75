/*
 * Builder contract that adds buildPartial, returning a MessageLite; implementations are also
 * Cloneable.
 */
package unnamed;

public interface PartialMessageBuilder extends MessageLiteOrBuilder, Cloneable
{
    MessageLite buildPartial();
}
