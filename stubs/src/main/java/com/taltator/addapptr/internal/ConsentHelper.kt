package com.taltator.addapptr.internal

import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.NonIABConsent

/**
 * Stand-in for AATKit's internal ConsentHelper (the AddApptr ad SDK, package renamed; not served).
 * It answers from the VendorConsent given to AATKit.init: consent counts as required once one is
 * set, the answers come from its delegate, and there is no IAB consent string.
 */
object ConsentHelper {
    private val consent get() = AATKit.configuration?.consent

    @JvmStatic
    fun isConsentRequired(): Boolean = consent != null

    @JvmStatic
    fun getConsentForNetwork(network: AdNetwork): NonIABConsent =
        consent?.delegate?.getConsentForNetwork(network) ?: NonIABConsent.UNKNOWN

    @JvmStatic
    fun getSimpleConsent(): NonIABConsent =
        consent?.delegate?.getConsentForAddapptr() ?: NonIABConsent.UNKNOWN

    @JvmStatic
    fun getConsentString(): String? = null
}
