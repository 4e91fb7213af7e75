/*
 * Singleton subclass of IntercomComposeHelpers that adds no members of its own.
 */
package unnamed;

public final class EmptyEffectHolder extends IntercomComposeHelpers {
    public static final EmptyEffectHolder INSTANCE = new EmptyEffectHolder();
}
