/*
 * Keeps eight composable lambdas as fields of one object, so each is built once and then shared.
 * Two fill column-scoped slots with a single tab title from the statistics_first_tab or
 * statistics_second_tab string. A third builds a row layout node by hand: it reads density, layout
 * direction and view configuration from composition locals and writes them with a row measure
 * policy onto the node. It then emits a share icon, an 8 dp gap and the share_statistics text. The
 * remaining five call DetailedStatisticsCard, FollowingCard and StatisticsCard with the sample
 * state in ProfileMock.statsState, and ViewCounter once with a literal Counter and once with null.
 */
package se.velrivik.livescore.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width_3ABfNKs
import androidx.compose.material.Icon_ww6aTOc
import androidx.compose.material.Text__4IGK_g
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import se.velrivik.livescore.profile.Counter
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.model.ProfileMock

/**
 * Fields are created on first access to the object and afterwards reused as the same instances by
 * every caller.
 */
internal object `ComposableSingletons$StatisticsKt` {
  /**
   * The ColumnScope receiver lets this lambda serve as a column-scoped slot; it shows only the
   * first tab title.
   */
  internal val `lambda-1`: Function3<ColumnScope,Composer,Int,Unit> = composableLambdaInstance(-1660247564, false) { columnScope: ColumnScope, composer: Composer, changed: Int ->
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1660247564,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}StatisticsKt.lambda-1.<anonymous> (statistics.kt:62)")
      }
      // Only one Text is emitted, so no layout node or extra group is opened; the string is
      // resolved through the composer on each run of the body.
      Text__4IGK_g(stringResource(R.string.statistics_first_tab, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function3<ColumnScope,Composer,Int,Unit>

  /**
   * Same shape as lambda-1; only the string resource and the lambda key differ.
   */
  internal val `lambda-2`: Function3<ColumnScope,Composer,Int,Unit> = composableLambdaInstance(-647934229, false) { columnScope: ColumnScope, composer: Composer, changed: Int ->
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-647934229,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}StatisticsKt.lambda-2.<anonymous> (statistics.kt:69)")
      }
      Text__4IGK_g(stringResource(R.string.statistics_second_tab, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function3<ColumnScope,Composer,Int,Unit>

  /**
   * Builds a row node holding a share icon and the share_statistics label, following the same
   * node-building steps as the profile share row.
   */
  internal val `lambda-3`: Function3<RowScope,Composer,Int,Unit> = composableLambdaInstance(-670494320, false) { rowScope: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-670494320,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}StatisticsKt.lambda-3.<anonymous> (statistics.kt:84)")
      }
      // Row layout node holding the share icon, a spacer and the label
      composer.startReplaceableGroup(693286680)
      val modifier = Modifier
      // A start arrangement with top alignment lines the three children up from the start edge,
      // which follows layout direction, along the row's top.
      val measurePolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
      // This inner group wraps reading the locals and building the node; it is closed right after
      // endNode, before the outer group.
      composer.startReplaceableGroup(-1323940314)
      // These three locals are read during composition and written onto the node below, so the row
      // matches its parent's density, direction and view settings.
      val density: Density = composer.consume(LocalDensity)
      val layoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
      val viewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
      val factory = ComposeUiNode.Companion
      val constructor: () -> ComposeUiNode = factory.Constructor
      // The materializer comes from the plain Modifier companion, so it adds no modifiers to the
      // node.
      val materializer: Function3<SkippableUpdater<ComposeUiNode>,Composer,Int,Unit> = materializerOf(modifier)
      // invalidApplier stops composition before node creation if the composer has no applier.
      if (composer.applier !is Applier<*>) {
        invalidApplier()
      }
      // Opens the node; every child emitted before endNode is attached under this row.
      composer.startReusableNode()
      // First composition creates a fresh node; later compositions reuse the existing one in
      // place.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      // Node reuse is paused only while the four property writes below run, then resumed.
      composer.disableReusing()
      // The Updater wraps the same composer; the four set calls push the measure policy and the
      // three locals through the node factory's setters.
      val nodeComposer: Composer = Updater.constructor_impl(composer)
      Updater.set_impl_2(nodeComposer, measurePolicy, factory.SetMeasurePolicy)
      Updater.set_impl_2(nodeComposer, density, factory.SetDensity)
      Updater.set_impl_2(nodeComposer, layoutDirection, factory.SetLayoutDirection)
      Updater.set_impl_2(nodeComposer, viewConfiguration, factory.SetViewConfiguration)
      composer.enableReusing()
      // The modifier is applied after the node is created and configured, not before.
      materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
      // Opens the children group; icon, spacer and text are emitted in that order and appear in
      // that order along the row.
      composer.startReplaceableGroup(2058660585)
      val rowScopeInstance = RowScopeInstance
      // A null content description leaves the icon without its own accessibility label; the
      // adjacent text carries the meaning.
      Icon_ww6aTOc(Icons.Default.Share, null, null, 0L, composer, 48, 12)
      // An 8 dp wide spacer built from the plain Modifier separates icon and label.
      Spacer(width_3ABfNKs(modifier, Dp.constructor_impl(8f)), composer, 6)
      // The share_statistics label is looked up through stringResource on every run of the body.
      Text__4IGK_g(stringResource(R.string.share_statistics, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
      // Closes children group, node, locals group and outer group in reverse of their opening; any
      // other order breaks the composer's group nesting.
      composer.endReplaceableGroup()
      composer.endNode()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function3<RowScope,Composer,Int,Unit>

  /**
   * Shows DetailedStatisticsCard with the sample ProfileMock.statsState and an empty callback, so
   * any interaction it reports has no effect here.
   */
  internal val `lambda-4`: Function2<Composer,Int,Unit> = composableLambdaInstance(-1198381313, false) { composer: Composer, changed: Int ->
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1198381313,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}StatisticsKt.lambda-4.<anonymous> (statistics.kt:277)")
      }
      DetailedStatisticsCard(ProfileMock.statsState, {
      },
      null, composer, 56, 4)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer,Int,Unit>

  /**
   * Renders FollowingCard with the same sample statistics state.
   */
  internal val `lambda-5`: Function2<Composer,Int,Unit> = composableLambdaInstance(-1410866957, false) { composer: Composer, changed: Int ->
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1410866957,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}StatisticsKt.lambda-5.<anonymous> (statistics.kt:285)")
      }
      FollowingCard(ProfileMock.statsState, null, composer, 8, 2)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer,Int,Unit>

  /**
   * Renders StatisticsCard with the sample statistics state and false as its third argument.
   */
  internal val `lambda-6`: Function2<Composer,Int,Unit> = composableLambdaInstance(-619149521, false) { composer: Composer, changed: Int ->
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-619149521,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}StatisticsKt.lambda-6.<anonymous> (statistics.kt:293)")
      }
      StatisticsCard(ProfileMock.statsState, null, false, composer, 8, 6)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer,Int,Unit>

  /**
   * This lambda and lambda-8 call ViewCounter with the same trailing arguments but differ in the
   * counter passed.
   */
  internal val `lambda-7`: Function2<Composer,Int,Unit> = composableLambdaInstance(-2009741047, false) { composer: Composer, changed: Int ->
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-2009741047,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}StatisticsKt.lambda-7.<anonymous> (statistics.kt:301)")
      }
      // The Counter is built from literal arguments, so this shows ViewCounter with a fixed,
      // non-null value.
      ViewCounter(Counter("Chelsea", 5, 0.5f, ""),
      null, false, composer, 384, 2)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer,Int,Unit>

  internal val `lambda-8`: Function2<Composer,Int,Unit> = composableLambdaInstance(-1755828058, false) { composer: Composer, changed: Int ->
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1755828058,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}StatisticsKt.lambda-8.<anonymous> (statistics.kt:317)")
      }
      // Passes null instead of a Counter, so this lambda drives ViewCounter through its
      // null-counter case.
      ViewCounter(null, null, false, composer, 390, 2)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer,Int,Unit>
}
