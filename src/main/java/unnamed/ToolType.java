/*
 * Wraps an integer tool code in a value object whose equality, hash and text all come from that
 * code alone, so two instances with the same code are interchangeable as map keys.
 */
package unnamed;

public final class ToolType {
    public final int type;

    public static boolean isSameType(int otherType, int thisType) {
        return thisType == otherType;
    }

    public static String nameOf(int type) {
        // Codes 1 to 4 map to names; any other value, including 0 or a negative, yields "Unknown",
        // so toString always has text to return.
        switch (type) {
            case 1: return "Touch";
            case 2: return "Mouse";
            case 3: return "Stylus";
            case 4: return "Eraser";
            default: return "Unknown";
        }
    }

    public static ToolType of(int type) {
        return new ToolType(type);
    }

    public ToolType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ToolType && this.type == ((ToolType) other).type;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public String toString() {
        return nameOf(this.type);
    }
}
