/*
 * Two control modes; the entries list is built once from values().
 */
package unnamed;

public enum ControlMode {
  Lsq2,
  Impulse;

  private static final EntryList $ENTRIES = ComposeUtils4.createEnumEntries(values());

  public static EntryList getEntries() {
    return $ENTRIES;
  }
}
