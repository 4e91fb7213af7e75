/*
 * Lists the three ways an odds Price can be shown.
 */
package se.velrivik.livescore.domain.odds

public enum class OddsFormat {
    American,
    Decimal,
    Fraction
}
