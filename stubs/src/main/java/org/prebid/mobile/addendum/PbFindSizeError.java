package org.prebid.mobile.addendum;

/** Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk, not served): why no Prebid creative size was found. */
public class PbFindSizeError {
    private final String description;

    public PbFindSizeError(String description) {
        this.description = description;
    }

    public String getDescription() { return description; }
}
