/*
 * Its serializer() method always returns ThemeTakeoverInProgressSerializer.instance.
 */
package unnamed;

public final class ProfileCompanion {
    public final p46 serializer() {
        return ThemeTakeoverInProgressSerializer.instance;
    }
}
