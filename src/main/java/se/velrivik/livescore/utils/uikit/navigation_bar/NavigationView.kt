/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package se.velrivik.livescore.utils.uikit.navigation_bar

interface NavigationView {

}
