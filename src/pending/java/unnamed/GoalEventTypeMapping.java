/*
 * Builds, once at class load, a table from StatType ordinals to the labels 1 to 7 used by switches
 * over goal-related stat types.
 */
package unnamed;

public abstract class GoalEventTypeMapping {
    // Maps StatType ordinals to switch case labels; constants missing at runtime are skipped
    public static final int[] $SwitchMap$unnamed$StatType;

    static {
        // Sized to every constant, so any StatType without an entry reads 0, which matches none of
        // the labels.
        int[] labels = new int[StatType.values().length];
        try {
            labels[StatType.Goals.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            labels[StatType.Assists.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            labels[StatType.GoalByPenalty.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            labels[StatType.GoalByHead.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            labels[StatType.OwnGoals.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            labels[StatType.ShotsOnTarget.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            labels[StatType.ShotsOffTarget.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Published only after all seven entries have been tried.
        $SwitchMap$unnamed$StatType = labels;
    }
}
