/*
 * Lists the home screen tabs in display order, each with a label string. Matches carries the label
 * Fixtures, so its name and getValue differ.
 */
package unnamed;

public enum HomeTab {
	Overview("Overview"),
	Matches("Fixtures"),
	Squad("Squad"),
	Videos("Videos"),
	Tables("Tables");

	private static final EntryList2 $ENTRIES = ComposeUtils4.createEnumEntries(values());
	private final String value;

	HomeTab(String value) {
		this.value = value;
	}

	public static EntryList2 getEntries() {
		return $ENTRIES;
	}

	public final String getValue() {
		return this.value;
	}
}
