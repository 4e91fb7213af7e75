/*
 * Value type holding item counts for prepend and append loads plus placeholder counts before and
 * after, with field-wise equality.
 */
package unnamed;

public abstract class PresentedItemCounts {

  public final int prependItems;

  public final int appendItems;

  public final int placeholdersBefore;

  public final int placeholdersAfter;

  /**
   * PREPEND and APPEND return their own count. REFRESH goes to kd0.throwIllegalArgument and any
   * other value to ErrorReporter3.noBranchMatched, and the 0 set after either call is returned
   * only if that call comes back. The placeholder fields play no part here.
   */
  public final int getPresentedCount(PageLoadType loadType) {
    int count;
    switch (loadType) {
      case REFRESH:
        kd0.throwIllegalArgument("Cannot get presentedItems for loadType: REFRESH");
        count = 0;
        break;
      case PREPEND:
        count = this.prependItems;
        break;
      case APPEND:
        count = this.appendItems;
        break;
      default:
        ErrorReporter3.noBranchMatched();
        count = 0;
    }

    return count;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PresentedItemCounts)) {
      return false;
    } else {
      // The check is instanceof on this abstract type, so instances of different subclasses with
      // the same four counts compare equal.
      PresentedItemCounts counts = (PresentedItemCounts)other;
      if (this.prependItems != counts.prependItems) {
        return false;
      } else if (this.appendItems != counts.appendItems) {
        return false;
      } else if (this.placeholdersBefore != counts.placeholdersBefore) {
        return false;
      } else {
        return this.placeholdersAfter == counts.placeholdersAfter;
      }
    }
  }

  @Override
  public int hashCode() {
    // Sums the four values, which Integer.hashCode returns unchanged; for example (1, 2, 0, 0) and
    // (2, 1, 0, 0) both hash to 3 yet are unequal, which the equals and hashCode contract allows.
    int result = Integer.hashCode(this.prependItems);
    result += Integer.hashCode(this.appendItems);
    result += Integer.hashCode(this.placeholdersBefore);
    result += Integer.hashCode(this.placeholdersAfter);
    return result;
  }

  public PresentedItemCounts(int prependItems, int appendItems, int placeholdersBefore, int placeholdersAfter) {
    this.prependItems = prependItems;
    this.appendItems = appendItems;
    this.placeholdersBefore = placeholdersBefore;
    this.placeholdersAfter = placeholdersAfter;
  }
}
