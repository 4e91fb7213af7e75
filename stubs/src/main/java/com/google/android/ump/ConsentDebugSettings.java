/*
 * Builder setters discard their arguments; UMP's own debug settings keep the testing flag and
 * debug geography.
 */
package com.google.android.ump;

import android.content.Context;

/** Stand-in for Google UMP's ConsentDebugSettings (not served): holds the test-mode flags; nothing reads them. */
public class ConsentDebugSettings {
    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
        public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;
        private DebugGeography() {}
    }

    private ConsentDebugSettings() {}

    public static class Builder {
        public Builder(Context context) {}

        public Builder setForceTesting(boolean forceTesting) { return this; }

        public Builder setDebugGeography(int debugGeography) { return this; }

        public ConsentDebugSettings build() { return new ConsentDebugSettings(); }
    }
}
