/*
 * A singleton state that is equal to every PlacedState instance, with a fixed hash code and the
 * string "Placed".
 */
package unnamed;

public final class PlacedState extends AppHelpers {
    public static final PlacedState INSTANCE = new PlacedState();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof PlacedState) return true;
        return false;
    }

    @Override
    public int hashCode() {
        return -1167066154;
    }

    @Override
    public String toString() {
        return "Placed";
    }
}
