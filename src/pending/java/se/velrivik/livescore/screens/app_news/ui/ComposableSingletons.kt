/*
 * Holds fixed Compose content as shared lambda values. One is a centred row that pairs a string
 * resource with the installed app's own icon; the rest are list pieces: an icon, a label, and a
 * card whose row shows a faded icon beside a string. `lambda-4` takes `lambda-3` as its card
 * content, so editing `lambda-3` changes every card built from `lambda-4`. No value takes
 * parameters; each reads only resources, theme and the current context while composing.
 */
package se.velrivik.livescore.screens.app_news.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import se.velrivik.livescore.screens.app_news.R

internal object ComposableSingletons {

	object App_newsKt {
		internal val `lambda-1`: @Composable () -> Unit = {
			Row(
				modifier = Modifier
					.fillMaxSize(),
				horizontalArrangement = Arrangement.Center,
				verticalAlignment = Alignment.CenterVertically
			) {
				val textColor = MaterialTheme.colors.onSurface
				Text(
					text = stringResource(R.string.c),
					color = textColor
				)
				Spacer(modifier = Modifier.width(8.dp))
				// The drawable comes from the package manager for the context's own package name,
				// so it is this app's icon. Coil's painter then draws that drawable.
				val img = LocalContext.current.run {
					packageManager.getApplicationIcon(
						packageName
					)
				}
				// `Color.Unspecified` keeps the icon's own colours instead of tinting it with the
				// content colour.
				Icon(
					painter = rememberAsyncImagePainter(img),
					contentDescription = stringResource(R.string.d),
					modifier = Modifier
						.size(24.dp),
					tint = Color.Unspecified
				)
			}
		}
	}

	object App_news_listKt {
		internal val `lambda-1`: @Composable () -> Unit = {
			Icon(
				painter = painterResource(R.drawable.a),
				contentDescription = ""
			)
		}
		/**
		 * Because of the `RowScope` receiver, this can only be called inside a Row-scoped slot.
		 */
		internal val `lambda-2`: @Composable RowScope.() -> Unit = {
			Text(
				text = stringResource(R.string.a)
			)
		}
		internal val `lambda-3`: @Composable () -> Unit = {
			Row(
				modifier = Modifier
					.fillMaxSize()
					.padding(horizontal = 16.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				// A null description makes accessibility services skip this icon. The tint is
				// `onSurface` at 35% alpha, so it looks dimmed.
				Icon(
					painter = painterResource(R.drawable.b),
					contentDescription = null,
					modifier = Modifier.size(32.dp),
					tint = MaterialTheme.colors.onSurface.copy(alpha = 0.35f)
				)
				Spacer(
					modifier = Modifier.width(16.dp)
				)
				Text(
					text = stringResource(R.string.e),
					modifier = Modifier.padding(vertical = 8.dp)
				)
			}
		}
		/**
		 * The `LazyItemScope` receiver limits this to lazy-list item blocks. The 56dp minimum
		 * height keeps the card at least that tall, even for one line of text.
		 */
		internal val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
			Card(
				modifier = Modifier
					.padding(horizontal = 16.dp).defaultMinSize(minHeight = 56.dp),
				content = `lambda-3`
			)
		}
	}
}
