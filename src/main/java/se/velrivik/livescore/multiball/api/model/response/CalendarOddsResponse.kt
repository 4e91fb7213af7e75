/*
 * Wraps the match_markets list of market holders, mapped through Gson's field-name annotation.
 */
package se.velrivik.livescore.multiball.api.model.response

import com.google.gson.annotations.SerializedName
import se.velrivik.livescore.multiball.api.model.entities.MatchMarketsHolder

data class CalendarOddsResponse(@SerializedName("match_markets") val matchMarkets: List<MatchMarketsHolder>)
