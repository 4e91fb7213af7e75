/*
 * Enumerates movement sources, each with an int code. Unknown and no-movement-yet have negative
 * codes, and gesture and the two animation kinds have 1 to 3. getEntries returns a prebuilt entry
 * list.
 */
package unnamed;

public enum MovementType {
  UNKNOWN(-2),
  NO_MOVEMENT_YET(-1),
  GESTURE(1),
  API_ANIMATION(2),
  DEVELOPER_ANIMATION(3);
  
  private static final EntryList2 $ENTRIES = ComposeUtils4.createEnumEntries(values());
  
  public static final MovementTypeCompanion Companion = new MovementTypeCompanion();
  
  private final int value;
  
  MovementType(int paramInt1) {
    this.value = paramInt1;
  }
  
  public static EntryList2 getEntries() {
    return $ENTRIES;
  }
  
  public final int getValue() {
    return this.value;
  }
}
