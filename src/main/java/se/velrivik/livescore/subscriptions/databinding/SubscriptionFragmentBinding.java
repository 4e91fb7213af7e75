/*
 * Empty final class with no members; warnings about unused code are suppressed.
 */
package se.velrivik.livescore.subscriptions.databinding;

@SuppressWarnings("unused")
public final class SubscriptionFragmentBinding {

}
