/*
 * Lists player statistic kinds; getEntries returns a list built once from values(), which are in
 * declaration order.
 */
package unnamed;

public enum PlayerStatType {
    Goals,
    Assists,
    GoalByHead,
    GoalByPenalty,
    OwnGoals,
    ShotsOnTarget,
    ShotsOffTarget;

    private static final EnumEntryList $ENTRIES = ComposeUtils4.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
