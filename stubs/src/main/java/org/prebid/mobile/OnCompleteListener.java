package org.prebid.mobile;

/** Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk, not served): told when a demand fetch ends. */
public interface OnCompleteListener {
    void onComplete(ResultCode resultCode);
}
