/*
 * Holds fixed composable lambdas, kept as vars in nested objects, for the promotions screen and an
 * offer ad. The promotions card lambda reads lambda-3 as its content each time it composes, so
 * reassigning lambda-3 changes the card. The offer ad row pairs a resource text with the app's
 * launcher icon.
 */
package se.velrivik.livescore.screens.promotions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import se.velrivik.livescore.screens.promotions.R

internal object ComposableSingletons {

internal object PromotionsKt {// file: promotions.kt

  internal var `lambda-1`: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_toolbar_icon), contentDescription = "")
  }

  /**
   * Runs with a q0_2 receiver but uses none of it and only shows the toolbar title string.
   */
  internal var `lambda-2`: @Composable q0_2.() -> Unit = {
    Text(text = stringResource(id = R.string.promotions_toolbar_title))
  }

  /**
   * Fills the size the enclosing Card gives it, with 16dp side padding, and centers the icon and
   * text vertically.
   */
  internal var `lambda-3`: @Composable () -> Unit = {
    Row(
      modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // A null description leaves this decorative icon out of accessibility, and the onSurface
      // tint at 35% alpha keeps it muted.
      Icon(
        painter = painterResource(id = R.drawable.ic_promotions_card),
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        tint = MaterialTheme.colors.onSurface.copy(alpha = 0.35f)
      )
      Spacer(modifier = Modifier.width(16.dp))
      // The vertical padding keeps wrapped text off the card's edges.
      Text(
        text = stringResource(id = R.string.promotions_card_text),
        modifier = Modifier.padding(vertical = 8.dp)
      )
    }
  }

  /**
   * defaultMinSize lets the card grow past 56dp for long text but never makes it shorter than
   * that.
   */
  internal var `lambda-4`: @Composable LazyItemScope.() -> Unit = {
    // The card's content is the row built by lambda-3
    Card(
      modifier = Modifier.padding(horizontal = 16.dp).defaultMinSize(minHeight = 56.dp),
      content = `lambda-3`
    )
  }
}

internal object Promotions_offer_adKt {// file: promotions_offer_ad.kt

  internal var `lambda-1`: @Composable () -> Unit = {
    Row(
      modifier = Modifier.fillMaxSize(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = stringResource(id = R.string.offer_ad_text),
        color = MaterialTheme.colors.onSurface
      )
      Spacer(modifier = Modifier.width(8.dp))
      // The icon Drawable is fetched again on every recomposition and handed to Coil as the
      // painter model, and Color.Unspecified keeps its own colors untinted.
      val context = LocalContext.current
      // Shows this application's own launcher icon
      Icon(
        painter = rememberAsyncImagePainter(
          context.packageManager.getApplicationIcon(context.packageName)
        ),
        contentDescription = stringResource(id = R.string.offer_ad_app_icon_description),
        modifier = Modifier.size(24.dp),
        tint = Color.Unspecified
      )
    }
  }
}
}
