/*
 * Two-value enum, GENERAL and FALLBACK, with a cached entry list.
 */
package unnamed;

public enum SourceType {
  GENERAL,
  FALLBACK;
  
  private static final EntryList2 $ENTRIES = ComposeUtils4.createEnumEntries(values());
  
  public static EntryList2 getEntries() {
    return $ENTRIES;
  }
}
