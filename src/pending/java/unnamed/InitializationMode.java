/*
 * Three modes, plus an entries list built once from values() when the class loads.
 */
package unnamed;

public enum InitializationMode {
  SYNCHRONIZED,

  PUBLICATION,

  NONE;

  private static final EntryList2 entries = ComposeUtils4.createEnumEntries(values());

  public static EntryList2 getEntries() {
    return entries;
  }
}
