/*
 * Builds an int table for each of five enums, indexed by ordinal, that gives each named constant a
 * fixed case number starting at 1. Switches can then branch on these numbers rather than on
 * ordinals, which depend on declaration order. Each table is sized from values() at run time, and
 * any constant not listed keeps 0.
 */
package unnamed;

public abstract class EnumMapping {
    public static final int[] $SwitchMap$unnamed$CardColor;
    public static final int[] $SwitchMap$unnamed$WoodworkKind;
    public static final int[] $SwitchMap$unnamed$ReviewDecision;
    public static final int[] $SwitchMap$unnamed$GoalKind;
    public static final int[] $SwitchMap$unnamed$MatchPeriod;

    static {
        // Example: with three constants declared in the order Yellow, Red, YellowRed, the table
        // becomes {2, 1, 3}.
        int[] cardColors = new int[CardColor.values().length];
        try {
            // If the enum loaded at run time lacks this constant, the NoSuchFieldError is caught
            // and only this slot stays 0, so class loading still finishes and the rest of the
            // table is filled.
            cardColors[CardColor.Red.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cardColors[CardColor.Yellow.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cardColors[CardColor.YellowRed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$CardColor = cardColors;
        int[] woodworkKinds = new int[WoodworkKind.values().length];
        try {
            woodworkKinds[WoodworkKind.Crossbar.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            woodworkKinds[WoodworkKind.Post.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$WoodworkKind = woodworkKinds;
        // The six decisions get 1 to 6; any other constant keeps 0, which matches no case number.
        int[] reviewDecisions = new int[ReviewDecision.values().length];
        try {
            reviewDecisions[ReviewDecision.Goal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reviewDecisions[ReviewDecision.Penalty.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reviewDecisions[ReviewDecision.RedCard.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            reviewDecisions[ReviewDecision.NoGoal.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            reviewDecisions[ReviewDecision.NoPenalty.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            reviewDecisions[ReviewDecision.NoRedCard.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ReviewDecision = reviewDecisions;
        // Each table is built on its own, so a missing constant in one enum leaves the other
        // tables untouched.
        int[] goalKinds = new int[GoalKind.values().length];
        try {
            goalKinds[GoalKind.Penalty.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            goalKinds[GoalKind.Own.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            goalKinds[GoalKind.Header.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$GoalKind = goalKinds;
        // The numbers follow the order listed here, not declaration order: if ExtraTimeFirstHalf
        // were declared last, with ordinal 7, matchPeriods[7] would hold 3.
        int[] matchPeriods = new int[MatchPeriod.values().length];
        try {
            matchPeriods[MatchPeriod.BeforeMatch.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            matchPeriods[MatchPeriod.FirstHalf.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            matchPeriods[MatchPeriod.ExtraTimeFirstHalf.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            matchPeriods[MatchPeriod.Halftime.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            matchPeriods[MatchPeriod.SecondHalf.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            matchPeriods[MatchPeriod.ExtraTimeSecondHalf.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            matchPeriods[MatchPeriod.PenaltyShootout.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            matchPeriods[MatchPeriod.AfterMatch.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MatchPeriod = matchPeriods;
    }
}
