/*
 * A Config3 whose font scale and density are both 1.0. The two branches of each switch return the
 * same value, so the type byte never changes a result.
 */
package unnamed;

public final class UnitDensity implements Config3 {
    public final byte type;

    public UnitDensity(byte b) {
        this.type = b;
    }

    @Override
    public final float getFontScale() {
        switch (this.type) {
            case 0:
                return 1.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final float getDensity() {
        switch (this.type) {
            case 0:
                return 1.0f;
            default:
                return 1.0f;
        }
    }
}
