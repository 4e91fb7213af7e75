/*
 * Renders the body of the profile destination: a full-size column, stacked from the top and
 * centered horizontally, holding a toolbar whose action slot shows the settings icon and, below
 * it, the Authorized content. The class captures the screen's states, a change-flag word, the
 * settings callback and the NavHostController. Its invoke builds the column's layout node directly
 * through the Composer before emitting the children. Authorized gets small callback objects that
 * push the share, select player and select team routes on the same controller. Group starts and
 * ends must stay balanced, because the Composer tracks them as a stack.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.Result
import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.platform.Toolbar
import se.velrivik.livescore.platform.UiState
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.BadgeState
import se.velrivik.livescore.profile.ProfileState
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.ui.root.authorized.Authorized

internal class ProfileScreenContent(
    private val authState: AuthState,
    private val statsState: StatisticsState,
    private val profileState: ProfileState,
    private val favoritePlayerState: State<Result<PlayerContract>>,
    private val favoriteTeamState: UiState<TeamContract>,
    private val dirty: Int,
    private val badgeState: BadgeState,
    private val openSettings: () -> Unit,
    private val navController: NavHostController
) : Lambda<Unit>(4), (AnimatedVisibilityScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Trace events are recorded only while a trace is in progress, and this start is matched
        // by traceEventEnd at the end of invoke.
        if (isTraceInProgress()) {
            traceEventStart(
                -1991353912,
                changed,
                -1,
                "se.velrivik.livescore.profile.ui.root.Profile.<anonymous>.<anonymous> (Profile.kt:158)"
            )
        }
        val modifier: Modifier = Modifier.fillMaxSize()
        val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
        val authState: AuthState = this.authState
        val statsState: StatisticsState = this.statsState
        val profileState: ProfileState = this.profileState
        val favoritePlayerState: State<Result<PlayerContract>> = this.favoritePlayerState
        val favoriteTeamState: UiState<TeamContract> = this.favoriteTeamState
        // dirty holds the change flags of the enclosing call, and its bits are only rearranged
        // before they are forwarded to Authorized.
        val dirty: Int = this.dirty
        val badgeState: BadgeState = this.badgeState
        val openSettings: () -> Unit = this.openSettings
        val navController: NavHostController = this.navController
        composer.startReplaceableGroup(-483455358);
        // This measure policy lays children out from the top and centers them horizontally.
        val measurePolicy: MeasurePolicy =
            columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals here,
        // so the node below gets the values provided above this point.
        val density: Density = composer.consume(LocalDensity)
        val direction: LayoutDirection = composer.consume(LocalLayoutDirection)
        val viewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
        val nodeConstructor: Function0<ComposeUiNode> = ComposeUiNode.Constructor
        // materializerOf turns the fillMaxSize modifier into a function that is applied to the
        // node after its core properties are written.
        val materialized: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit = materializerOf(modifier);
        // invalidApplier is reached when the composer's applier is not an Applier, since no node
        // could be attached then.
        if (composer.applier !is Applier<*>) {
            invalidApplier();
        }
        composer.startReusableNode();
        // A new layout node is created only while inserting; on recomposition the existing node is
        // reused in place.
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        val updater: Updater<ComposeUiNode> = Updater(composer);
        // Each set writes its value onto the node through the matching ComposeUiNode setter when
        // it differs from the value last recorded at that slot.
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy);
        updater.set(density, ComposeUiNode.SetDensity);
        updater.set(direction, ComposeUiNode.SetLayoutDirection);
        updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration);
        composer.enableReusing();
        // The materialized modifier is applied before any child group opens, so it belongs to this
        // column node.
        materialized.invoke(SkippableUpdater(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        val columnScope: ColumnScopeInstance = ColumnScopeInstance
        // Toolbar receives null for its first two arguments and a shared singleton lambda in its
        // fourth slot. The settings icon is wrapped as a composable lambda keyed by the same
        // number that ProfileToolbarSettingsIcon passes to traceEventStart.
        Toolbar(
            null,
            null,
            composableLambda(composer, -894916500, true, ProfileToolbarSettingsIcon(badgeState, openSettings)),
            `ComposableSingletons$ProfileKt`.`lambda-2`,
            composer,
            3456,
            3
        );
        // The last argument sets a fixed 32832 and then moves bits of dirty: bits 7 to 9 shift
        // down into bits 1 to 3 (mask 14), and bits 1 to 3 shift up into bits 7 to 9 (mask 896).
        // For dirty = 4, 4 shr 6 and 14 is 0, and 4 shl 6 is 256, which masked with 896 stays 256,
        // giving 32832 or 256 = 33088. The three navigation callbacks are new instances on each
        // invoke, all holding the same controller.
        Authorized(
            authState,
            statsState,
            profileState,
            favoritePlayerState,
            favoriteTeamState,
            ProfileNavigateShare(navController),
            ProfileNavigateSelectPlayer(navController),
            ProfileNavigateSelectTeam(navController),
            composer,
            32832 or (dirty shr 6 and 14) or (dirty shl 6 and 896)
        );
        // Groups close in reverse order of opening: first the children group, then the node, then
        // the group opened before the locals were read, and last the outer group opened before the
        // measure policy.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (isTraceInProgress()) {
            traceEventEnd();
        }
    }
}
