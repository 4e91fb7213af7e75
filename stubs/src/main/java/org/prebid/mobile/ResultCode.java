package org.prebid.mobile;

/** Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk, not served): the outcome of a demand fetch. */
public enum ResultCode { SUCCESS, NO_BIDS, NETWORK_ERROR }
