/*
 * Four keyboard input commands, with an entries list built once from values() and cached.
 */
package unnamed;

public enum InputCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard;

    private static final EntryList2 $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EntryList2 getEntries() {
        return $ENTRIES;
    }
}
