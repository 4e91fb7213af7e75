/*
 * Renders the share-app card inside a column and wires its click to share the app download link
 * through the given context.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import se.velrivik.livescore.profile.ui.ShareApp

@Composable
internal fun ColumnScope.ShareAppCardContent(context: Context) {
    ShareApp(onClick = ShareAppLinkAction(context))
}
