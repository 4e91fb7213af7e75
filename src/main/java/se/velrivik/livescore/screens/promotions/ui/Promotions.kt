/*
 * Renders the promotions screen in Compose: a toolbar over a lazy list whose first item is a fixed
 * info card, followed by one card per offer. The screen reads analytics and referral from
 * composition locals and tracks the view once when it enters composition. Read and opened flags
 * are not held here. isRead and isOpened delegate to each offer's own state holders, so writing
 * them changes the offer model that the caller passed in.
 */
package se.velrivik.livescore.screens.promotions.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.features.model.Promotions
import se.velrivik.livescore.platform.Toolbar
import se.velrivik.livescore.screens.promotions.R
import se.velrivik.livescore.utils.tracking.Value

/**
 * The offers list (its caller: PromotionsNavHost): toolbar, the promotions card, then one card an offer. Showing an offer
 * marks it read; a tap marks it opened and opens it.
 */
@Composable
fun Promotions(state: State<Promotions>, onOfferClick: (Long) -> Unit, onClose: () -> Unit) {
    // A composition local gives the value provided by the nearest ancestor, or the local's default
    // when no ancestor provides one.
    val analytics = LocalAnalytics.current
    val referral = LocalReferral.current
    // Keyed on Unit, this runs once per entry into composition, not on recomposition. Leaving the
    // screen and coming back tracks it again.
    LaunchedEffect(Unit) { analytics.trackViewLoaded(Value.PROMOTIONS.value, referral) }

    Column {
        Toolbar(
            navigationIcon = {
                IconButton(onClick = onClose) { Icon(painter = painterResource(id = R.drawable.ic_toolbar_icon), contentDescription = "") }
            },
            title = { Text(text = stringResource(id = R.string.promotions_toolbar_title)) },
        )
        // The padding goes around the list content, so the first and last cards get 16dp of space
        // while the list still scrolls edge to edge.
        LazyColumn(contentPadding = PaddingValues(vertical = 16.dp)) {
            item {
                // The minimum height keeps the card at least 56dp tall when its text is short.
                // Longer text makes it grow.
                Card(modifier = Modifier.padding(horizontal = 16.dp).defaultMinSize(minHeight = 56.dp)) {
                    Row(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_promotions_card),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = MaterialTheme.colors.onSurface.copy(alpha = 0.35f)
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        // The vertical padding stops wrapped text from touching the card edges
                        // once the card grows past 56dp.
                        Text(text = stringResource(id = R.string.promotions_card_text), modifier = Modifier.padding(vertical = 8.dp))
                    }
                }
            }
            // Reading state.value here recomposes the list whenever the State holds a new
            // Promotions. With no key given, items are identified by their position.
            items(state.value.offers) { offer ->
                var isRead by offer.isRead
                // A lazy list composes only the rows near the screen, so an offer is marked read
                // when its row is first composed. The effect runs again only if the id at that row
                // changes.
                LaunchedEffect(offer.id) { isRead = true }
                var isOpened by offer.isOpened
                Card(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 8.dp)
                        .defaultMinSize(minHeight = 56.dp)
                        .fillMaxWidth()
                        .clickable {
                            // Marking the offer opened comes before onOfferClick, so the flag is
                            // set even when the click navigates away from the screen.
                            isOpened = true
                            onOfferClick(offer.id)
                        },
                ) {
                    // A null title shows empty text, and the card still keeps its 56dp minimum
                    // height.
                    Text(offer.title ?: "", Modifier.padding(16.dp))
                }
            }
        }
    }
}
