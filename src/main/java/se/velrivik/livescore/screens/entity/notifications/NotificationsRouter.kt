/*
 * Opens the entity's full notifications screen with a shared-element transition.
 * routeToAllNotifications unpacks the entity and the tapped view from a ShowAllNotifications
 * action. It builds the target intent through the navigation factory with the stored referral,
 * then starts it with scene-transition options built against the activity.
 */
package se.velrivik.livescore.screens.entity.notifications

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.NotificationScreenIntentData
import se.velrivik.livescore.domain.notifications.NotificationEntity

class NotificationsRouter(
    private val activity: FragmentActivity,
    private val referral: String,
    private val context: Context,
    private val navigationIntentFactory: NavigationIntentFactory
) {

    fun routeToAllNotifications(action: ShowAllNotifications) {
        val (entity: NotificationEntity, sharedView: View) = action.bundle
        val intent: Intent = navigationIntentFactory.entityNotificationsScreenIntent(
            context,
            NotificationScreenIntentData.NotificationEntity(entity),
            referral
        )
        // Shared element transition keyed by each view's transition name
        val pairs = arrayOf(sharedView)
            .map { view -> android.util.Pair(view, view.transitionName) }
            .toTypedArray()
        // The options bundle carries the view-to-name pairs, so a view with the same transition
        // name on the new screen animates from the tapped view.
        context.startActivity(
            intent,
            ActivityOptions.makeSceneTransitionAnimation(activity, *pairs).toBundle()
        )
    }
}
