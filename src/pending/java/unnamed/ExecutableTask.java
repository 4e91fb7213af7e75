/*
 * Abstract ComposeScope and RtlAwareLayout base whose subclasses define execute().
 */
package unnamed;

public abstract class ExecutableTask implements ComposeScope, RtlAwareLayout {
    public abstract void execute();
}
