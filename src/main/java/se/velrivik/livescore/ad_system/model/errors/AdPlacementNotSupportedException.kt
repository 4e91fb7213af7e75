/*
 * Runtime error for an unsupported placement, named in the message by its tracking value.
 */
package se.velrivik.livescore.ad_system.model.errors

import se.velrivik.livescore.ad_system.model.AdPlacement

class AdPlacementNotSupportedException(adPlacement: AdPlacement) : RuntimeException("AdPlacement '${adPlacement.trackingValue}' is not supported.")
