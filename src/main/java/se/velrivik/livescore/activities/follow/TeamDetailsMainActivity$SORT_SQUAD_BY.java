/*
 * Lists the sort options for a squad list, shown through SortSpinnerAdapter. Each constant joins a
 * long label resource, a short label resource, a flag, and one Comparator that does the ordering.
 * Each comparator is built once when the enum class loads, through the private create methods.
 * Every later getComparator call on that constant then returns the same instance.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Context;

import java.util.Comparator;

import se.velrivik.livescore.R;
import se.velrivik.livescore.adapters.SortSpinnerAdapter;
import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;

/**
 * Implements SortSpinnerAdapter.SortBy: getLabel gives the short text and getDropDownLabel gives
 * the long text.
 */
enum TeamDetailsMainActivity$SORT_SQUAD_BY implements SortSpinnerAdapter.SortBy {

    GOALS(R.string.sortByGoals, true, R.string.goals, createGoalsComparator()),
    ASSISTS(R.string.sortByAssists, true, R.string.assists, createAssistsComparator()),
    SHIRT_NUMBER(R.string.sortByshirtNumber, false, R.string.shirtNumber, createShirtNumberComparator()),
    MATCHES_PLAYED(R.string.sortBymatchesPlayed, true, R.string.matches, createMatchesComparator()),
    NAME(R.string.sortByName, false, R.string.name, createNameComparator()),
    POSITION(R.string.sortByPosition, false, R.string.position, createPositionComparator()),
    AGE(R.string.sortByAge, true, R.string.age, createAgeComparator());

    /**
     * String resource id of the long "sort by" label.
     */
    private int sortText;
    /**
     * String resource id of the short label. getHeaderText and getShortText both return it.
     */
    private int shortText;
    /**
     * Holds the constructor argument as given. The true constants are GOALS, ASSISTS,
     * MATCHES_PLAYED and AGE.
     */
    private boolean showNumber;
    private Comparator<SquadPlayer> comparator;

    /**
     * The argument order (sortText, showNumber, shortText) differs from the field order. Each
     * constant line passes the long label first and the short label third.
     */
    TeamDetailsMainActivity$SORT_SQUAD_BY(int sortText, boolean showNumber, int shortText, Comparator<SquadPlayer> comparator) {
        this.sortText = sortText;
        this.showNumber = showNumber;
        this.comparator = comparator;
        this.shortText = shortText;
    }

    public int getSortText() {
        return sortText;
    }

    public int getHeaderText() {
        return shortText;
    }

    /**
     * getText and getDropDownLabel both return the long label; getLabel returns the short
     * one.
     */
    public String getText(Context context) {
        return context.getString(sortText);
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(shortText);
    }

    @Override
    public String getDropDownLabel(Context context) {
        return context.getString(sortText);
    }

    public boolean showNumber() {
        return showNumber;
    }

    /**
     * Returns the one instance built at class load, so callers share it.
     */
    public Comparator<SquadPlayer> getComparator() {
        return comparator;
    }

    private static Comparator<SquadPlayer> createGoalsComparator() {
        return new TeamDetailsMainActivity$SORT_SQUAD_BY$1();
    }

    private static Comparator<SquadPlayer> createAssistsComparator() {
        return new TeamDetailsMainActivity$SORT_SQUAD_BY$2();
    }

    private static Comparator<SquadPlayer> createPositionComparator() {
        return new TeamDetailsMainActivity$SORT_SQUAD_BY$3();
    }

    private static Comparator<SquadPlayer> createNameComparator() {
        return new TeamDetailsMainActivity$SORT_SQUAD_BY$4();
    }

    private static Comparator<SquadPlayer> createMatchesComparator() {
        return new TeamDetailsMainActivity$SORT_SQUAD_BY$5();
    }

    private static Comparator<SquadPlayer> createShirtNumberComparator() {
        return new TeamDetailsMainActivity$SORT_SQUAD_BY$6();
    }

    private static Comparator<SquadPlayer> createAgeComparator() {
        return new TeamDetailsMainActivity$SORT_SQUAD_BY$7();
    }

    /**
     * POSITION is the option returned as the default.
     */
    public static TeamDetailsMainActivity$SORT_SQUAD_BY getDefault() {
        return POSITION;
    }

    public String toString(Context context) {
        // Without a Context no resource can be resolved, so a fixed string is returned in its
        // place.
        return context != null ? context.getString(sortText) : "No resource available!";
    }

    public int getShortText() {
        return shortText;
    }

    /**
     * Enum constants are singletons, so this change is seen by every user of the constant for as
     * long as the class stays loaded.
     */
    public void setShortText(int shortText) {
        this.shortText = shortText;
    }
}
