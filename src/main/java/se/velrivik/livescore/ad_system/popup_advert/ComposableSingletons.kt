/*
 * Keeps the popup ad's close-button content as one lambda held in an object, so every caller
 * reuses the same instance. The icon's accessibility description comes from the close string
 * resource.
 */
package se.velrivik.livescore.ad_system.popup_advert

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.velrivik.livescore.ad_system.R

internal object ComposableSingletons {
  // Content of the popup ad's close button
  val closeButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
      imageVector = Icons.Default.Close,
      contentDescription = stringResource(R.string.close),
    )
  }
}
