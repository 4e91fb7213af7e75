package se.velrivik.livescore.analytics.fabric

import se.velrivik.livescore.analytics.Initializable

/**
 * This interface represents configured and configurable Fabric SDK.
 */
interface Fabric : Initializable
