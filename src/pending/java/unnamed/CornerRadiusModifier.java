/*
 * Immutable style modifier holding one radius. Equality and hashing depend only on that radius,
 * which must not be null because both methods call it directly.
 */
package unnamed;

public final class CornerRadiusModifier implements StyleModifier {
    public final RadiusValue radius;

    public CornerRadiusModifier(RadiusValue radius) {
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance counts as equal before any type check.
        if (this != obj) {
            if (!(obj instanceof CornerRadiusModifier) || !this.radius.equals(((CornerRadiusModifier) obj).radius)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.radius.hashCode();
    }

    @Override
    public final String toString() {
        return "CornerRadiusModifier(radius=" + this.radius + ")";
    }
}
