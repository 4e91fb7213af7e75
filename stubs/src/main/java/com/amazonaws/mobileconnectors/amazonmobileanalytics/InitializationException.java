// Stand-in for com.amazonaws:aws-android-sdk-mobileanalytics (retired, not served): failure to set up the analytics manager.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

public class InitializationException extends RuntimeException {
    public InitializationException(String message) {
        super(message);
    }

    public InitializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
