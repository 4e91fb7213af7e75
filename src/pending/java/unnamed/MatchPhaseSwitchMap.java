/*
 * Lookup tables that turn MatchPeriod and TeamSide ordinals into fixed case numbers: 1 through 8
 * for periods in the listed order, and 1 or 2 for sides. Because of this, switches do not depend
 * on ordinal order. Each array is sized by values().length, and any constant not listed keeps 0.
 */
package unnamed;

public abstract class MatchPhaseSwitchMap {
    public static final int[] $SwitchMap$unnamed$MatchPeriod;
    public static final int[] $SwitchMap$unnamed$TeamSide;

    static {
        int[] periods = new int[MatchPeriod.values().length];
        // Each entry has its own try, so a NoSuchFieldError for one absent constant leaves that
        // slot at 0 and still lets the other entries and class initialization finish.
        try {
            periods[MatchPeriod.BeforeMatch.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            periods[MatchPeriod.FirstHalf.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            periods[MatchPeriod.Halftime.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            periods[MatchPeriod.SecondHalf.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            periods[MatchPeriod.ExtraTimeFirstHalf.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            periods[MatchPeriod.ExtraTimeSecondHalf.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            periods[MatchPeriod.PenaltyShootout.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            periods[MatchPeriod.AfterMatch.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MatchPeriod = periods;
        int[] sides = new int[TeamSide.values().length];
        try {
            sides[TeamSide.Home.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sides[TeamSide.Away.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TeamSide = sides;
    }
}
