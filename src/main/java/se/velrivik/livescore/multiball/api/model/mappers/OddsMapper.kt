/*
 * Converts an API match-markets response into domain odds, going from the holder to each market,
 * then to its home, draw and away outcomes, then to each outcome's price. Fields are copied
 * straight across, and the only work is converting nested types.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.MatchMarket
import se.velrivik.livescore.multiball.api.model.entities.MatchMarketsHolder
import se.velrivik.livescore.multiball.api.model.entities.Outcome
import se.velrivik.livescore.multiball.api.model.entities.Price

/**
 * Markets keep their order.
 */
fun MatchMarketsHolder.toDomain() =
  se.velrivik.livescore.domain.odds.MatchMarketsHolder(
    matchId = matchId,
    markets = markets.map { it.toDomain() }
  )

fun MatchMarket.toDomain() = se.velrivik.livescore.domain.odds.MatchMarket(
  awayOutcome = awayOutcome.toDomain(),
  drawOutcome = drawOutcome.toDomain(),
  homeOutcome = homeOutcome.toDomain(),
  matchSourceId = matchSourceId,
  sourceId = sourceId
)

fun Outcome.toDomain() = se.velrivik.livescore.domain.odds.Outcome(
  price = price.toDomain(),
  priceDifference = priceDifference,
  sourceId = sourceId
)

fun Price.toDomain() = se.velrivik.livescore.domain.odds.Price(
  american = american,
  decimal = decimal,
  fraction = fraction
)
