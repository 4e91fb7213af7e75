package se.velrivik.livescore.wc_onboarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

// The search bar's icons (written from TeamsKt, their caller): a magnifier as placeholder, a cross to clear the text.
internal val searchIcon: Painter
    @Composable get() = rememberVectorPainter(Icons.Default.Search)

internal val clearIcon: Painter
    @Composable get() = rememberVectorPainter(Icons.Default.Clear)
