/*
 * Describes the ways a team's squad list can be sorted, as an enum nested in an interface and
 * usable as a spinner item. Each constant ties together a long string resource for the drop-down,
 * a short one for the closed spinner and the column header, a flag saying whether a number is
 * shown, and a comparator created once when the enum is initialised.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Context;

import java.util.Comparator;

import se.velrivik.livescore.R;
import se.velrivik.livescore.adapters.SpinnerItem;

public interface TeamDetails {

  /**
   * This enum provides all information which is needed to sort the squad of a team!
   */
  public enum SORT_SQUAD_BY implements SpinnerItem {
    GOALS(R.string.sortByGoals, true, R.string.goals, goalsComparator()),
    ASSISTS(R.string.sortByAssists, true, R.string.assists, assistsComparator()),
    SHIRT_NUMBER(R.string.sortByshirtNumber, false, R.string.shirtNumber, shirtNumberComparator()),
    MATCHES_PLAYED(R.string.sortBymatchesPlayed, true, R.string.matches, matchesPlayedComparator()),
    NAME(R.string.sortByName, false, R.string.name, nameComparator()),
    POSITION(R.string.sortByPosition, false, R.string.position, positionComparator()),
    AGE(R.string.sortByAge, true, R.string.age, ageComparator());

    private int sortText;
    private int shortText;
    private boolean showNumber;
    private Comparator comparator;

    /**
     * Argument order differs from field order: the short text comes third among the arguments but
     * is stored last.
     */
    SORT_SQUAD_BY(int sortText, boolean showNumber, int shortText, Comparator comparator){
      this.sortText = sortText;
      this.showNumber = showNumber;
      this.comparator = comparator;
      this.shortText = shortText;
    }

    public int getSortText(){
      return sortText;
    }

    public int getHeaderText() {
      return shortText;
    }

    /**
     * Resolves the same resource as getDropDownText.
     */
    public String getText(Context context) {
      return context.getString(sortText);
    }

    @Override
    public String getSpinnerText(Context context) {
      return context.getString(shortText);
    }

    @Override
    public String getDropDownText(Context context) {
      return context.getString(sortText);
    }

    /**
     * True for the counted values goals, assists, matches played and age; false for shirt number,
     * name and position.
     */
    public boolean showNumber() {
      return showNumber;
    }

    /**
     * Raw Comparator, so callers must pass elements the chosen comparator accepts; each constant
     * hands out the one instance it was built with.
     */
    public Comparator getComparator() {
      return comparator;
    }

    private static Comparator goalsComparator() {
      return new GoalsComparator();
    }

    private static Comparator assistsComparator() {
      return new AssistsComparator();
    }

    private static Comparator positionComparator() {
      return new PositionComparator();
    }

    private static Comparator nameComparator() {
      return new NameComparator();
    }

    private static Comparator matchesPlayedComparator() {
      return new MatchesPlayedComparator();
    }

    private static Comparator shirtNumberComparator() {
      return new ShirtNumberComparator();
    }

    private static Comparator ageComparator() {
      return new AgeComparator();
    }

    /**
     * Returns POSITION as the default sort order.
     */
    public static SORT_SQUAD_BY getDefault() {
      return POSITION;
    }

    /**
     * Returns the sort text, or a fallback text when no context is available.
     */
    public String toString(Context context) {
        if (context == null) {
            return "No resource available!";
        }
        return context.getString(sortText);
    }

    public int getShortText() {
      return shortText;
    }

    /**
     * Enum constants are single instances, so changing the short text here changes it for every
     * user of that constant.
     */
    public void setShortText(int shortText) {
      this.shortText = shortText;
    }
  }
}
