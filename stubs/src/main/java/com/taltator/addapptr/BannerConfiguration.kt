package com.taltator.addapptr

/**
 * Stand-in for AATKit's BannerConfiguration (the AddApptr ad SDK, package renamed; not served): how
 * many loaders a banner placement may run at once and whether its ad spaces are counted by hand.
 */
class BannerConfiguration(val numberOfWorkers: Int = 1, val isManualAdSpaceCounting: Boolean = false) {
    constructor(configuration: BannerConfiguration) : this(configuration.numberOfWorkers, configuration.isManualAdSpaceCounting)
}
