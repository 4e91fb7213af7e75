/*
 * Keeps two empty composable lambdas in mutable static fields, one with a ColumnScope receiver and
 * one without, each returned unchanged by its getter.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ComposableSingletonsDetailsCardKt {
  @JvmField
  var cardContentLambda: @Composable ColumnScope.() -> Unit = {
  }

  internal fun `getLambda-1`(): @Composable ColumnScope.() -> Unit {
    return cardContentLambda
  }

  @JvmField
  var cardPreviewLambda: @Composable () -> Unit = {
  }

  internal fun `getLambda-2`(): @Composable () -> Unit {
    return cardPreviewLambda
  }
}
