/*
 * Two completion states, listed through an entries object built once from values().
 */
package unnamed;

public enum CompletionState {
	FULLY_COMPLETE,
	SOURCE_COMPLETE;
	
	public static final EntryList2 getEntries() {
		return $ENTRIES;
	}
	
	private static final EntryList2 $ENTRIES = ComposeUtils4.createEnumEntries(values());
}
