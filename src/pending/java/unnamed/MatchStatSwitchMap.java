/*
 * Maps MatchStat2 ordinals to fixed case numbers: 1 for ShotsOnTarget, 2 for BallPossession and 3
 * for CornerKicks, so switches branch on these numbers instead of ordinals. Any other constant
 * keeps 0.
 */
package unnamed;

public abstract class MatchStatSwitchMap {
    public static final int[] switchMap;

    static {
        int[] ordinals = new int[MatchStat2.values().length];
        // Constants missing at runtime are left unmapped.
        try {
            ordinals[MatchStat2.ShotsOnTarget.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MatchStat2.BallPossession.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MatchStat2.CornerKicks.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        switchMap = ordinals;
    }
}
