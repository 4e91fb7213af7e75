/*
 * The four call-to-action kinds a message can report, with an entry list built once from values().
 */
package unnamed;

public enum MessageCtaType {
    CLOSE_BUTTON,
    CTA,
    SECONDARY_CTA_EXTERNAL_LINK,
    SECONDARY_CTA_DEEP_LINK;

    private static final EnumEntryList $ENTRIES = EnumEntriesUtils.createEnumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
