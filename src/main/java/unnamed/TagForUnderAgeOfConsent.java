/*
 * Enumerates three consent-tag states, each carrying an int code: -1 for unspecified, 0 for false
 * and 1 for true.
 */
package unnamed;

public enum TagForUnderAgeOfConsent {
    TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED(-1),
    TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE(0),
    TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE(1);

    private final int value;

    TagForUnderAgeOfConsent(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
