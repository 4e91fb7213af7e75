package com.google.android.ump;

/** Stand-in for Google UMP's ConsentRequestParameters (not served): a builder whose values nothing reads. */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) { return this; }

        public Builder setTagForUnderAgeOfConsent(boolean underAge) { return this; }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
