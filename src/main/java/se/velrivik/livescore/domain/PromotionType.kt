/*
 * Enumerates promotion categories, each fixing a constant isPositive flag through its constructor
 * argument.
 */
package se.velrivik.livescore.domain

/**
 * isPositive is false for exactly five constants: UNKNOWN, RELEGATION, RELEGATION_PLAYOFFS,
 * RELEGATION_ROUND and RELEGATION_PLAYOFF; all others pass true.
 */
enum class PromotionType(val isPositive: Boolean) {
    UNKNOWN(false),
    CHAMPIONS_LEAGUE(true),
    CHAMPIONS_LEAGUE_QUALIFICATION(true),
    UEFA_CUP_QUALIFICATION(true),
    PROMOTION(true),
    PROMOTION_PLAYOFFS(true),
    RELEGATION(false),
    RELEGATION_PLAYOFFS(false),
    PLAYOFFS(true),
    QUALIFICATION_PLAYOFFS(true),
    QUALIFYING_ROUND(true),
    FINAL_ROUND(true),
    COPA_LIBERTADORES(true),
    COPA_SUDAMERICANA(true),
    CONFEDERATION_CUP(true),
    QUALIFIED(true),
    TOP_SIX(true),
    RELEGATION_ROUND(false),
    PLACEMENT_MATCHES(true),
    AFC_CHAMPIONS_LEAGUE(true),
    UEFA_EUROPA_LEAGUE(true),
    UEFA_EUROPA_LEAGUE_QUALIFICATION(true),
    /**
     * Singular and plural playoff constants are distinct values, so equality checks must name each
     * one.
     */
    RELEGATION_PLAYOFF(false),
    PROMOTION_PLAYOFF(true),
    SEMIFINAL(true),
    NEXT_GROUP_PHASE(true),
    INTERNATIONAL_COMPETITION(true),
    PROMOTION_ROUND(true),
    AFC_CUP(true),
    CHAMPIONS_ROUND(true),
    FINALS(true),
    FINAL_FOUR(true),
    CHAMPIONSHIPS_ROUND(true),
}
