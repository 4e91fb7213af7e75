/*
 * Builder bound to a given GeneratedMessage; all behavior comes from MessageBuilderBase.
 */
package unnamed;

public final class FieBuilder extends MessageBuilderBase
{
    public FieBuilder(final GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
