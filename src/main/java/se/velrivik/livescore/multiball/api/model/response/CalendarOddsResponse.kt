package se.velrivik.livescore.multiball.api.model.response

import com.google.gson.annotations.SerializedName as c_2
import se.velrivik.livescore.multiball.api.model.entities.MatchMarketsHolder

/**
 * Maps the "match_markets" field of the response body onto matchMarkets.
 */
data class CalendarOddsResponse(@c_2("match_markets") val matchMarkets: List<MatchMarketsHolder>)
