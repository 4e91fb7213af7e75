/*
 * Lists five media filter choices; the entries are built once from values() and shared.
 */
package unnamed;

public enum MediaFilterType {
    ImageOnly,
    VideOnly,
    DocumentOnly,
    ImageAndVideo,
    All;

    private static final SerializationList $ENTRIES = ComposeUtils4.createEnumEntries(values());

    public static SerializationList getEntries() {
        return $ENTRIES;
    }
}
