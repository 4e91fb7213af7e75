/*
 * Holds prebuilt composable lambdas that other composables receive as content slots. The first
 * object chains four lambdas: invoking lambda_4 calls ProvideContext with lambda_3 as content,
 * lambda_3 calls User with lambda_2, lambda_2 calls the theme composable with lambda_1, and
 * lambda_1 draws the cards. The second object holds small leaf pieces: text labels read from
 * string resources inside row scopes, a 16 dp spacer for lazy list items and a white 36 dp play
 * icon. Every lambda follows the same pattern: skip when the skip test allows it, otherwise run
 * its content between optional trace events.
 */
package se.velrivik.livescore.nike_tab

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height_3ABfNKs
import androidx.compose.foundation.layout.size_3ABfNKs
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon_ww6aTOc
import androidx.compose.material.Text__4IGK_g
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import se.velrivik.livescore.platform.ForzaTheme_942rkJo
import se.velrivik.livescore.platform.ThemeState
import se.velrivik.livescore.platform.components.User
import se.velrivik.livescore.platform.rememberThemeState

/**
 * Shared composable lambdas of compatibility.kt; each one wraps the previous one
 * (context, user, theme, cards).
 */
public object `ComposableSingletons$CompatibilityKt` {

    /**
     * Innermost layer of the chain. It is built once, with a fixed group key and tracking off, and
     * the same instance is returned on every read of this field; lambda_2 passes it to the theme
     * call as content.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1495357804, false) { it: Composer, int: Int ->
            if ((int and 11) == 2 && it.skipping) {
                // Reached only when the bits of the changed flags under mask 11 equal exactly 2
                // and the composer reports it may skip. For example, flags of 2 give 2 and 11 = 2,
                // so the body is skipped; flags of 3 give 3 and 11 = 3, so the body runs.
                it.skipToGroupEnd()
            } else {
                // The start event is emitted only while a trace is in progress. The end event
                // below is guarded the same way, so start and end stay paired around the body.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1495357804,
                        int,
                        -1,
                        "se.velrivik.livescore.nike_tab.ComposableSingletons\$CompatibilityKt.lambda-1.<anonymous> (compatibility.kt:30)"
                    )
                }
                // Draws the cards, forwarding this lambda's composer and a changed value of 0.
                NikeCards(it, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Second layer of the chain. It wraps lambda_1 in the theme, using a theme state that
     * rememberThemeState returns for this composer.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(694715605, false) { it: Composer, int: Int ->
            if ((int and 11) == 2 && it.skipping) {
                it.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        694715605,
                        int,
                        -1,
                        "se.velrivik.livescore.nike_tab.ComposableSingletons\$CompatibilityKt.lambda-2.<anonymous> (compatibility.kt:26)"
                    )
                }
                // Passes the theme state, false, 0F and lambda_1 as content. The flags argument
                // ORs ThemeState.stable into a fixed constant instead of forwarding this lambda's
                // own int.
                ForzaTheme_942rkJo(
                    rememberThemeState(it, 0),
                    false,
                    0F,
                    lambda_1,
                    it,
                    ThemeState.stable or 0xc30,
                    4
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(508047661, false) { it: Composer, int: Int ->
            if ((int and 11) == 2 && it.skipping) {
                it.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        508047661,
                        int,
                        -1,
                        "se.velrivik.livescore.nike_tab.ComposableSingletons\$CompatibilityKt.lambda-3.<anonymous> (compatibility.kt:25)"
                    )
                }
                // User receives lambda_2 as its content. A fixed flags value of 6 is passed
                // instead of the incoming int.
                User(
                    lambda_2,
                    it,
                    6
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Outermost layer and entry point of the chain. Each body reads its sibling field when the
     * lambda runs, not when the field is built, so the declaration order of the four fields does
     * not affect initialization.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-180534680, false) { it: Composer, int: Int ->
            if ((int and 11) == 2 && it.skipping) {
                it.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -180534680,
                        int,
                        -1,
                        "se.velrivik.livescore.nike_tab.ComposableSingletons\$CompatibilityKt.lambda-4.<anonymous> (compatibility.kt:24)"
                    )
                }
                // ProvideContext is the first wrapper, and lambda_3 is its content.
                ProvideContext(
                    lambda_3,
                    it,
                    6
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>
}

/**
 * Shared composable lambdas of nike_cards.kt: toolbar title, list spacer, button labels and the play icon.
 */
public object `ComposableSingletons$Nike_cardsKt` {

    /**
     * Places a text label in a row scope. Three-argument lambdas take the scope first, and their
     * skip test compares mask 81 against 16 instead of mask 11 against 2.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1518318532, false) { rowScope: RowScope, composer: Composer, int: Int ->
            if ((int and 81) == 16 && composer.skipping) {
                // For example, flags of 16 give 16 and 81 = 16, so the body may be skipped; flags
                // of 17 give 17 and 81 = 17, so the body runs.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1518318532,
                        int,
                        -1,
                        "se.velrivik.livescore.nike_tab.ComposableSingletons\$Nike_cardsKt.lambda-1.<anonymous> (nike_cards.kt:114)"
                    )
                }
                // The label is looked up from R.string.toolbar_title with this composer. Every
                // other argument is null, zero or false, and the trailing integers are fixed
                // flags.
                Text__4IGK_g(
                    stringResource(R.string.toolbar_title, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Item content for a lazy list that only adds vertical space. It uses the same skip test as
     * the row lambdas.
     */
    internal val lambda_2: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1109794442, false) { lazyItemScope: LazyItemScope, composer: Composer, int: Int ->
            if ((int and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1109794442,
                        int,
                        -1,
                        "se.velrivik.livescore.nike_tab.ComposableSingletons\$Nike_cardsKt.lambda-2.<anonymous> (nike_cards.kt:184)"
                    )
                }
                // A plain Modifier with a 16 dp height gives a fixed gap between items; no width
                // is set.
                Spacer(
                    height_3ABfNKs(
                        Modifier,
                        Dp(16F)
                    ),
                    composer,
                    6
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Button label for a card, built the same way as the toolbar title. A style change therefore
     * has to be made in each label lambda separately.
     */
    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(510558893, false) { rowScope: RowScope, composer: Composer, int: Int ->
            if ((int and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        510558893,
                        int,
                        -1,
                        "se.velrivik.livescore.nike_tab.ComposableSingletons\$Nike_cardsKt.lambda-3.<anonymous> (nike_cards.kt:275)"
                    )
                }
                // Reads R.string.card_button_label; all other arguments match the title call.
                Text__4IGK_g(
                    stringResource(R.string.card_button_label, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Two-argument content with no scope, so it uses the mask 11 against 2 skip test. It holds the
     * play icon.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1313926592, false) { it: Composer, int: Int ->
            if ((int and 11) == 2 && it.skipping) {
                it.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1313926592,
                        int,
                        -1,
                        "se.velrivik.livescore.nike_tab.ComposableSingletons\$Nike_cardsKt.lambda-4.<anonymous> (nike_cards.kt:406)"
                    )
                }
                // Draws the filled PlayArrow vector tinted Color.White in a 36 dp square. The
                // content description "Play" is a literal rather than a string resource, so it
                // does not follow the resource lookup used by the labels.
                Icon_ww6aTOc(
                    Icons.Filled.PlayArrow,
                    "Play",
                    size_3ABfNKs(
                        Modifier,
                        Dp(36F)
                    ),
                    Color.White,
                    it,
                    3504,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Text for the first of two action buttons; lambda_6 is its counterpart for the second button.
     */
    internal val lambda_5: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-53886509, false) { rowScope: RowScope, composer: Composer, int: Int ->
            if ((int and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -53886509,
                        int,
                        -1,
                        "se.velrivik.livescore.nike_tab.ComposableSingletons\$Nike_cardsKt.lambda-5.<anonymous> (nike_cards.kt:530)"
                    )
                }
                // Reads R.string.first_action_label; the call layout matches the other labels.
                Text__4IGK_g(
                    stringResource(R.string.first_action_label, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Second action label, shaped like lambda_5 and differing only in its key and string resource.
     */
    internal val lambda_6: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-580997078, false) { rowScope: RowScope, composer: Composer, int: Int ->
            if ((int and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -580997078,
                        int,
                        -1,
                        "se.velrivik.livescore.nike_tab.ComposableSingletons\$Nike_cardsKt.lambda-6.<anonymous> (nike_cards.kt:537)"
                    )
                }
                // Reads R.string.second_action_label through the composer given to this lambda.
                Text__4IGK_g(
                    stringResource(R.string.second_action_label, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function3<RowScope, Composer, Int, Unit>
}
