package se.velrivik.livescore.ads

/**
 * What a follow page hands the container to build its integrated ad controller: the card that
 * shows the ad, the page's data (the player shown ...), the placement and the ad types asked for.
 */
class IntegratedAdControllerData(
    val adCard: AdCard,
    val data: Any?,
    val adPlacement: AdPlacement,
    val adConfigTypes: List<AdConfigType>
)
