/*
 * Factory that ignores its argument and returns a new WebVideoCodecHelper built with 0x11. All
 * instances are equal to each other, which is why the hash code is constant.
 */
package unnamed;

public final class ConstantModifierFactory implements ComponentFactory {
    @Override
    public final ComposeModifier create(final CallbackPair pool) {
        return
                new WebVideoCodecHelper(
                        ((byte) 0x11)
                );
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof ConstantModifierFactory;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
