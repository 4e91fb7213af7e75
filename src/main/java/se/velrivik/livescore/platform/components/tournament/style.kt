/*
 * Builds image painters for a tournament with staged fallbacks: first the badge thumbnail, then
 * the region's flag thumbnail, then a vector placeholder.
 */
package se.velrivik.livescore.platform.components.tournament

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import se.velrivik.livescore.domain.TournamentContract

val TournamentContract.thumbnailImage: Painter
    /**
     * The flag painter stands in while the badge loads or when it fails.
     */
    @Composable get() = rememberAsyncImagePainter(badge?.thumbnail, placeholder = thumbnailPlaceholder, error = thumbnailPlaceholder, contentScale = ContentScale.Fit)

val TournamentContract.thumbnailPlaceholder: Painter
    @Composable get() {
        val placeholder = rememberVectorPainter(image = tournamentPlaceholder)
        // The vector painter covers both the wait for the flag and its failure.
        return rememberAsyncImagePainter(region.flagImage?.thumbnail, placeholder = placeholder, error = placeholder, contentScale = ContentScale.Fit)
    }
