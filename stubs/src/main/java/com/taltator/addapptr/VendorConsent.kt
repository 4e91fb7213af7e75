package com.taltator.addapptr

/**
 * Stand-in for AATKit's VendorConsent (the AddApptr ad SDK, package renamed; not served): non-IAB
 * consent answered by the app's delegate.
 */
class VendorConsent(val delegate: VendorConsentDelegate) {
    var noConsentNetworkStopSet: Set<AdNetwork>? = null

    interface VendorConsentDelegate {
        fun getConsentForAddapptr(): NonIABConsent
        fun getConsentForNetwork(network: AdNetwork): NonIABConsent
    }
}
