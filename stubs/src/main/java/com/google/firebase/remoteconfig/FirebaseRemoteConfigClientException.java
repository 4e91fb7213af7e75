// Stand-in for com.google.firebase:firebase-config (not served): a client-side Remote Config failure
// with the numeric code the callers pass.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    private final int code;

    public FirebaseRemoteConfigClientException(String detailMessage, Throwable cause, int code) {
        super(detailMessage, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
