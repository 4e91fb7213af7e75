package com.taltator.addapptr

import android.app.Application

/** Stand-in for AATKit's AATKitConfiguration (the AddApptr ad SDK, package renamed; not served): the settings its callers set. */
class AATKitConfiguration(val application: Application) {
    var useDebugShake: Boolean = false
    var shouldSkipRules: Boolean = false
    var consent: VendorConsent? = null
    var delegate: AATKit.Delegate? = null
}
