package se.velrivik.livescore.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon_ww6aTOc_3
import androidx.compose.material.Text__4IGK_g
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import se.velrivik.livescore.profile.R
import se.velrivik.livescore.profile.model.ProfileMock

/**
 * Holds the shared, capture-free lambdas for the sign-in UI, one instance each for all
 * compositions.
 */
internal object `ComposableSingletons$Sign_inKt` {
  internal val `lambda-1`: Function2<Composer,Int,Unit> = composableLambdaInstance(-75561495, false) { composer: Composer, changed: Int ->
    if ((changed and 11) == 2 && composer.skipping) {
      // Mask 11 includes bit 0, so a forced recomposition never takes this skip path.
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-75561495,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}Sign_inKt.lambda-1.<anonymous> (sign_in.kt:57)")
      }
      // The icon comes from the sign_in_icon drawable, resolved through the composer.
      Icon_ww6aTOc_3(painterResource(R.drawable.sign_in_icon, composer, 0), "", null, 0L, composer, 56, 12)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer,Int,Unit>

  internal val `lambda-2`: Function3<RowScope,Composer,Int,Unit> = composableLambdaInstance(-878600933, false) { rowScope: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      // The row receiver is unused, and only the title text is emitted.
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-878600933,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}Sign_inKt.lambda-2.<anonymous> (sign_in.kt:64)")
      }
      Text__4IGK_g(stringResource(R.string.sign_in_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function3<RowScope,Composer,Int,Unit>

  internal val `lambda-3`: Function2<Composer,Int,Unit> = composableLambdaInstance(1332855174, false) { composer: Composer, changed: Int ->
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1332855174,changed,-1,"se.velrivik.livescore.profile.ui.ComposableSingletons${'$'}Sign_inKt.lambda-3.<anonymous> (sign_in.kt:156)")
      }
      // SignIn is fed ProfileMock.authState, so it renders fixed data rather than a live sign-in
      // state.
      SignIn(ProfileMock.authState, null, composer, 0, 2)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer,Int,Unit>
}
