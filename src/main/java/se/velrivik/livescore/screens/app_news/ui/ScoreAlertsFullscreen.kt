package se.velrivik.livescore.screens.app_news.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Content of the bar under a full-screen news page, whose tap closes the page (written from its
 * caller): a close icon in the middle.
 */
@Composable
fun ScoreAlertsFullscreen() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(Icons.Default.Close, contentDescription = null)
    }
}
