/*
 * Pairs each betting app's tracking label with its Android package name.
 */
package se.velrivik.livescore.utils.tracking

enum class BettingApp(val trackingName: String, val packageName: String) {
    UNIBET("unibetpro", "com.unibet.unibetpro"),
    BWIN_COM("bwincomcpt", "com.bwinlabs.betdroid"),
    MR_GREEN("mrgreen", "com.mrgreen.play.app")
}
