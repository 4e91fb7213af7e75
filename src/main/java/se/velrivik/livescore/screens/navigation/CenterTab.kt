/*
 * Lists the center tab choices: daily news, odds, or NONE for neither.
 */
package se.velrivik.livescore.screens.navigation

enum class CenterTab {
    DAILY_NEWS,
    ODDS,
    NONE
}
