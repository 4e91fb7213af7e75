/*
 * Makes a Glance modifier launch an activity on click, or returns the modifier unchanged when the
 * intent is null.
 */
package se.velrivik.livescore.team_widget.extension

import android.content.Intent

import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity

internal fun GlanceModifier.clickableActivityIntent(intent: Intent?): GlanceModifier =
    intent?.let { this.clickable(actionStartActivity(it)) } ?: this
