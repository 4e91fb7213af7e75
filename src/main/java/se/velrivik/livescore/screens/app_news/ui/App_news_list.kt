/*
 * Renders the app news screen: a toolbar with a close button above a lazy list that shows either a
 * placeholder or one card per news item. A view event is reported when the screen enters
 * composition. Each card marks its news as read when it enters composition. Tapping a card marks
 * it opened and passes its id to the navigation callback. The read and opened flags are mutable
 * state held by each AppNews object, so writes here recompose anything else observing that same
 * object. Unopened items show a dot, and icons are hidden when their image fails to load.
 */
package se.velrivik.livescore.screens.app_news.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import se.velrivik.livescore.features.model.AppNews
import se.velrivik.livescore.platform.Toolbar
import se.velrivik.livescore.screens.app_news.R
import se.velrivik.livescore.utils.tracking.Value

/**
 * The caller owns the list state; this function only reads it, and writes to the per-item flags,
 * never to the list itself.
 */
@Composable
fun AppNewsList(
    state: State<List<AppNews>>,
    onNavigateToAppNews: (Long) -> Unit,
    onFinish: () -> Unit,
) {
    val analytics = LocalAnalytics.current
    val referral = LocalReferral.current
    // The Unit key never changes, so the view is tracked once each time this screen enters
    // composition rather than on every recomposition.
    LaunchedEffect(Unit) { analytics.trackViewLoaded(Value.APP_NEWS.value, referral) }

    Column(
        horizontalAlignment = Alignment.Start,
    ) {

        /**
         * Screen topbar
         */
        Toolbar(
            navigationIcon = {
                IconButton(onClick = onFinish) {
                    // A null contentDescription leaves the icon unlabelled for accessibility
                    // services; the button's click still closes the screen through onFinish.
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            },
            title = { Text(stringResource(R.string.app_news__title)) }
        )

        LazyColumn(
            contentPadding = PaddingValues(vertical = 16.dp)
        ) {
            // Reading the state inside the list builder means a new list value rebuilds the item
            // set.
            val data = state.value

            // An empty list yields a single placeholder item instead of cards.
            if (data.isEmpty()) {
                /**
                 * Placeholder if there is no news
                 */
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(32.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Spacer(Modifier.height(64.dp))

                        Text(
                            text = stringResource(R.string.app_news__no_news_title),
                            fontWeight = FontWeight.Medium,
                            fontSize = 20.sp,
                        )

                        Spacer(Modifier.height(12.dp))

                        Text(
                            text = stringResource(R.string.app_news__no_news_placeholder),
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Medium,
                            fontSize = 16.sp,
                        )
                    }
                }
            } else {
                // This branch only runs for a non-empty list, so lastIndex is at least 0; for
                // three items it is 2.
                val lastIndex = data.size - 1
                itemsIndexed(data) { index, news ->
                    var isRead by news.isRead
                    // Showing the item marks the news as read
                    LaunchedEffect(Unit) {
                        // In a lazy list this reruns whenever the item scrolls back into
                        // composition, but setting true again changes nothing.
                        isRead = true
                    }

                    // With three items, the three predicates are false, false, true for index 0;
                    // true, false, true for index 1; and true, false, false for index 2. A single
                    // item gets false for all three.
                    Card(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .defaultMinSize(minHeight = 56.dp)
                            .clipScrollableContainer(
                                { index != 0 },
                                { false },
                                { index != lastIndex }
                            ),
                    ) {
                        // Delegation reads and writes the item's own state, so the dot below
                        // reacts to the click immediately.
                        var isOpened by news.isOpened

                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable {
                                    // The flag is set before the callback runs, so it is already
                                    // recorded if navigation leaves this screen.
                                    isOpened = true
                                    onNavigateToAppNews(news.id)
                                }
                                .padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The dot plus its spacer take 24dp (8 + 16), so an item's icon and
                            // title shift left by that much once it is opened.
                            if (!isOpened) {
                                // The theme colour is read here because the Canvas draw lambda is
                                // not composable and cannot read MaterialTheme.
                                val secondaryColor = MaterialTheme.colors.secondary
                                Canvas(
                                    modifier = Modifier
                                        .size(8.dp)
                                ) {
                                    drawCircle(color = secondaryColor)
                                }

                                Spacer(Modifier.width(16.dp))
                            }

                            val painter = rememberAsyncImagePainter(news.iconUrl)
                            // Painter state is observable; while loading or empty the image slot
                            // is kept. Only an error removes the image and its spacer, a total of
                            // 48dp (32 + 16).
                            if (painter.state !is AsyncImagePainter.State.Error) {
                                Image(
                                    modifier = Modifier
                                        .size(32.dp)
                                        .clip(CircleShape),
                                    painter = painter,
                                    contentScale = ContentScale.Fit,
                                    contentDescription = ""
                                )

                                Spacer(Modifier.width(16.dp))
                            }

                            Text(
                                modifier = Modifier
                                    .padding(vertical = 8.dp),
                                text = news.title ?: "",
                                fontSize = 16.sp
                            )
                        }
                    }
                }
            }
        }
    }
}
