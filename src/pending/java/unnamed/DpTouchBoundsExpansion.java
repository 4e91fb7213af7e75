/*
 * Describes a fixed expansion of 10 on start and end and 40 on top and bottom, with layout
 * direction awareness always on. It holds no fields. equals reduces to a type check plus calls on
 * constant pairs, and hashCode uses only constants, so every instance hashes the same.
 */
package unnamed;

public final class DpTouchBoundsExpansion {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DpTouchBoundsExpansion)) {
            return false;
        }
        return Dp.e(10.0f, 10.0f) && Dp.e(40.0f, 40.0f) && Dp.e(10.0f, 10.0f) && Dp.e(40.0f, 40.0f);
    }

    @Override
    public final int hashCode() {
        // Folds the four constants with a multiplier of 31 and adds the hash of true.
        return Boolean.hashCode(true) + HashHelper.mixHash(40.0f, HashHelper.mixHash(10.0f, HashHelper.mixHash(40.0f, Float.hashCode(10.0f) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String start = Dp.f(10.0f);
        String top = Dp.f(40.0f);
        String end = Dp.f(10.0f);
        String bottom = Dp.f(40.0f);
        return HashHelper.appendAndBuild(HashHelper.startBuilder("DpTouchBoundsExpansion(start=", start, ", top=", top, ", end="), end, ", bottom=", bottom, ", isLayoutDirectionAware=true)");
    }
}
