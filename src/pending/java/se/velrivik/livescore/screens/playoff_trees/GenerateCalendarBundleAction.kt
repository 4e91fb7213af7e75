package se.velrivik.livescore.screens.playoff_trees

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

import androidx.compose.foundation.layout.h_2

import se.velrivik.livescore.deeplinking.DeepLinkGenerator
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.MatchInfo

private class GenerateCalendarBundleAction(
    private val dropdownMenuScope: h_2,
    private val deepLinkGenerator: DeepLinkGenerator,
    private val match: MatchInfo,
    private val context: Context
) {

    /**
     * Any exception from building the bundle, except cancellation, comes back as a failed Result
     * instead of being thrown.
     */
    suspend operator fun invoke(): Result<ExternalCalendarBundle> = runCatching {
        generateCalendarBundle(deepLinkGenerator, match, context)
    }.onFailure { if (it is CancellationException) throw it }
}
