/*
 * Navigation contract for opening the store's subscription management page.
 */
package se.velrivik.livescore.subscriptions

interface SubscriptionRouter {

    fun openGooglePlaySubscriptionPage()

}
