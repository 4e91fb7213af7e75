/*
 * Unchecked exception whose message embeds the string form of the rejected ad.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_list

import se.velrivik.livescore.ad_system.model.ForzaAdContract

class MatchListForbiddenAdException(forzaAd: ForzaAdContract) : RuntimeException("forzaAd = $forzaAd")
