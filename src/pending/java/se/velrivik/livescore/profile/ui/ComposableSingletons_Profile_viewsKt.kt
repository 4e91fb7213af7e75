/*
 * Keeps four composable lambdas as fields of one object, so each is built once on first access and
 * the same instance serves every later composition. The first builds a row layout node by hand. It
 * reads density, layout direction and view configuration from composition locals, creates or
 * reuses the node, and writes those values and a row measure policy onto it. It then emits a share
 * icon, an 8 dp spacer and the share_profile text as the row's children. The other three each call
 * one composable with fixed arguments: Entry, ShareButton and ShareApp. Every lambda opens and
 * closes its composer groups in strict nesting order.
 */
package se.velrivik.livescore.profile.ui

import androidx.compose.foundation.layout.Arrangement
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
import se.velrivik.livescore.profile.R

internal object `ComposableSingletons$Profile_viewsKt` {
  /**
   * Takes a RowScope receiver, so it fits a row-scoped content slot; it builds its own row node
   * inside that slot.
   */
  internal val `lambda-1`: Function3<RowScope,Composer,Int,Unit> = composableLambdaInstance(90872322, false) { rowScope: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // traceEventStart and the traceEventEnd at the bottom are each guarded by isTraceInProgress,
      // so no trace work is done while tracing is off.
      if (isTraceInProgress()) {
        traceEventStart(90872322,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}Profile_viewsKt.lambda-1.<anonymous> (profile_views.kt:103)")
      }
      // Row layout node holding the share icon, a spacer and the label
      composer.startReplaceableGroup(693286680)
      val modifier = Modifier
      // Arrangement.Start packs the children toward the start edge, which follows the layout
      // direction, and Alignment.Top pins them to the row's top.
      val measurePolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
      composer.startReplaceableGroup(-1323940314)
      // Read from composition locals so the node measures and lays out with the density, direction
      // and view settings of the surrounding tree.
      val density: Density = composer.consume(LocalDensity)
      val layoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
      val viewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
      val factory = ComposeUiNode.Companion
      val constructor: () -> ComposeUiNode = factory.Constructor
      // The modifier is the plain Modifier companion, so the materializer adds no extra modifiers
      // to the row node.
      val materializer: Function3<SkippableUpdater<ComposeUiNode>,Composer,Int,Unit> = materializerOf(modifier)
      // invalidApplier stops composition at once if the composer has no applier, before any node
      // is created.
      if (composer.applier !is Applier<*>) {
        invalidApplier()
      }
      // startReusableNode is closed by endNode below; everything emitted in between becomes a
      // child of this row node.
      composer.startReusableNode()
      // On first composition the node is built from ComposeUiNode's constructor; on recomposition
      // the existing node is reused, keeping its place in the tree.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      // Reuse is switched off while the node's properties are written and switched back on right
      // after the four writes.
      composer.disableReusing()
      val nodeComposer: Composer = Updater.constructor_impl(composer)
      // Each write goes through the matching factory setter; the measure policy is what makes the
      // node place its children side by side.
      Updater.set_impl_2(nodeComposer, measurePolicy, factory.SetMeasurePolicy)
      Updater.set_impl_2(nodeComposer, density, factory.SetDensity)
      Updater.set_impl_2(nodeComposer, layoutDirection, factory.SetLayoutDirection)
      Updater.set_impl_2(nodeComposer, viewConfiguration, factory.SetViewConfiguration)
      composer.enableReusing()
      // The modifier is applied only once the node exists and its properties are set.
      materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
      // Children group: the icon, spacer and text below are emitted into the row in this order,
      // which is also their order along the row.
      composer.startReplaceableGroup(2058660585)
      val rowScopeInstance = RowScopeInstance
      // With a null content description the icon has no accessibility label of its own; the text
      // beside it names the action.
      Icon_ww6aTOc(Icons.Default.Share, null, null, 0L, composer, 48, 12)
      // The spacer is 8 dp wide, giving a fixed gap between icon and label.
      Spacer(width_3ABfNKs(modifier, Dp.constructor_impl(8f)), composer, 6)
      // The label is looked up through stringResource with the current composer each time the body
      // runs, so it follows the active resources.
      Text__4IGK_g(stringResource(R.string.share_profile, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
      // Groups close in reverse of their opening: children group, node, locals group, then the
      // outer row group; reordering these breaks the composer's group nesting.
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
   * Renders a single Entry with literal key and value strings and null as its third argument.
   */
  internal val `lambda-2`: Function2<Composer,Int,Unit> = composableLambdaInstance(842188079, false) { composer: Composer, changed: Int ->
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(842188079,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}Profile_viewsKt.lambda-2.<anonymous> (profile_views.kt:116)")
      }
      Entry("key", "value", null, composer, 54, 4)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer,Int,Unit>

  internal val `lambda-3`: Function2<Composer,Int,Unit> = composableLambdaInstance(-1721667568, false) { composer: Composer, changed: Int ->
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1721667568,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}Profile_viewsKt.lambda-3.<anonymous> (profile_views.kt:124)")
      }
      // ShareButton gets an empty click callback, so pressing it in this lambda has no effect.
      ShareButton({
      },
      null, false, composer, 6, 6)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer,Int,Unit>

  internal val `lambda-4`: Function2<Composer,Int,Unit> = composableLambdaInstance(227273013, false) { composer: Composer, changed: Int ->
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(227273013,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}Profile_viewsKt.lambda-4.<anonymous> (profile_views.kt:132)")
      }
      // ShareApp likewise receives an empty callback as its first argument.
      ShareApp({
      },
      composer, 6)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer,Int,Unit>
}
