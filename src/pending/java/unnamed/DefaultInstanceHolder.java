/*
 * A singleton InstanceHolder subclass, shared through the static INSTANCE field.
 */
package unnamed;

public final class DefaultInstanceHolder extends InstanceHolder {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
