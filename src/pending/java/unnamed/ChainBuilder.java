/*
 * Mutable builder that holds a parent object, an array of steps, an enabled flag and a separator
 * character. create() returns an enabled builder with a NUL separator. fork() copies all four
 * fields into a new builder after passing a non-null check on parent to checkArgument.
 */
package unnamed;

public final class ChainBuilder {
    public Object parent;
    public ChainStep[] steps;
    public boolean enabled;
    public char separator;

    public static ChainBuilder create() {
        var builder = new ChainBuilder();
        builder.enabled = true;
        builder.separator = '\0';
        return builder;
    }

    public ChainBuilder fork() {
        // The cast runs before the null comparison, so a non-null parent of another type throws
        // ClassCastException before checkArgument is reached.
        boolean hasParameter = (ExecuteParameter) parent != null;
        ChangedFlagsUtil.checkArgument("execute parameter required", hasParameter);

        var parent = this.parent;
        var steps = this.steps;
        var enabled = this.enabled;
        var separator = this.separator;
        var builder = new ChainBuilder();

        builder.parent = parent;
        builder.steps = steps;

        // The copy is enabled only when this builder is enabled and its steps array is non-null,
        // so an enabled builder with null steps forks into a disabled one.
        if (steps != null && enabled) {
            builder.enabled = true;
        } else {
            builder.enabled = false;
        }

        builder.separator = separator;
        return builder;
    }
}
