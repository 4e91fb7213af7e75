package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import se.velrivik.livescore.domain.odds.OddsFormat
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem

/**
 * The decimal price is shown with two decimals, e.g. 1.5 becomes "1.50", using the default
 * locale's separator. Fraction and American prices are shown as given.
 */
internal val MatchListItem.Advert.MatchOddsFooter.homePrice: String
    get() = when (oddsFormat) {
        OddsFormat.Decimal -> "%1.2f".format(homeOutcome.first.price.decimal)
        OddsFormat.Fraction -> homeOutcome.first.price.fraction
        OddsFormat.American -> homeOutcome.first.price.american
    }

/**
 * Same format rules as homePrice, applied to the draw outcome.
 */
internal val MatchListItem.Advert.MatchOddsFooter.drawPrice: String
    get() = when (oddsFormat) {
        OddsFormat.Decimal -> "%1.2f".format(drawOutcome.first.price.decimal)
        OddsFormat.Fraction -> drawOutcome.first.price.fraction
        OddsFormat.American -> drawOutcome.first.price.american
    }

/**
 * Same format rules as homePrice, applied to the away outcome.
 */
internal val MatchListItem.Advert.MatchOddsFooter.awayPrice: String
    get() = when (oddsFormat) {
        OddsFormat.Decimal -> "%1.2f".format(awayOutcome.first.price.decimal)
        OddsFormat.Fraction -> awayOutcome.first.price.fraction
        OddsFormat.American -> awayOutcome.first.price.american
    }
