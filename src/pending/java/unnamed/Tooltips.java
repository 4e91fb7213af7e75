/*
 * A serializable model carrying one flag, statisticsUpdateActive, with value-based equals,
 * hashCode and toString.
 */
package unnamed;

@SerialModel
public final class Tooltips {
    public static final TooltipsCompanion Companion = new TooltipsCompanion();
    public final boolean statisticsUpdateActive;

    // Bit 0 of seenMask tells whether the value was present; otherwise it defaults to true.
    public Tooltips(int seenMask, boolean statisticsUpdateActive) {
        // For example, Tooltips(0, false) yields true and Tooltips(1, false) yields false; bits
        // above 0 are ignored.
        if ((seenMask & 1) == 0) {
            this.statisticsUpdateActive = true;
        } else {
            this.statisticsUpdateActive = statisticsUpdateActive;
        }
    }

    public Tooltips(boolean statisticsUpdateActive) {
        super();
        this.statisticsUpdateActive = statisticsUpdateActive;
    }

    /**
     * Instances are equal exactly when their flags match, consistent with hashCode using
     * Boolean.hashCode of that flag.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Tooltips)) {
            return false;
        } else {
            return this.statisticsUpdateActive == ((Tooltips) other).statisticsUpdateActive;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.statisticsUpdateActive);
    }

    @Override
    public final String toString() {
        return "Tooltips(statisticsUpdateActive=" + this.statisticsUpdateActive + ")";
    }
}
