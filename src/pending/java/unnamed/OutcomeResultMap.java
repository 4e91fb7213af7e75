/*
 * Maps each MatchOutcome ordinal to case number 1, 2 or 3 for Win, Draw and Lose, leaving 0 for
 * any other constant; each entry is wrapped so that a missing constant raises no NoSuchFieldError
 * when the class loads.
 */
package unnamed;

public abstract class OutcomeResultMap {
    public static final int[] $SwitchMap$unnamed$MatchOutcome;

    static {
        int[] map = new int[MatchOutcome.values().length];
        try {
            map[MatchOutcome.Win.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MatchOutcome.Draw.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MatchOutcome.Lose.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MatchOutcome = map;
    }
}
