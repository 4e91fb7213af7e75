/*
 * Composable content that renders a button tagged btn:follow. Its label is built from the boolean
 * target and the button state, and its click action is remembered across recompositions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FollowButtonContent implements ComposableContent4 {
    public final Function1 onFollowClick;
    public final boolean following;
    public final FollowButtonState state;

    public FollowButtonContent(Function1 onFollowClick, boolean following, FollowButtonState state) {
        this.onFollowClick = onFollowClick;
        this.following = following;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object target, Object composerArg, Object changedArg) {
        boolean targetState = (Boolean) target;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the caller hasn't supplied the target's change bits (0x30 clear), the composer is
        // asked: 32 marks the target as changed, 16 as unchanged.
        if ((changed & 0x30) == 0) {
            changed |= ((ComposerImpl) composer).changed(targetState) ? 32 : 16;
        }
        // Skipping is possible only when the masked bits equal 144, meaning bits 16 and 128 are
        // set and bit 1 is clear. shouldExecute makes the final decision.
        boolean mustRender = (changed & 0x91) != 144;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, mustRender)) {
            Function1 followClick = onFollowClick;
            boolean following = this.following;
            // The non-short-circuit | runs both changed checks. The action is rebuilt only when an
            // input changed or nothing was remembered yet.
            boolean click = composerImpl.changed(followClick) | composerImpl.changed(following);
            Object obj = composerImpl.rememberedValue();
            if (click || obj == ComposeRuntime.Empty) {
                obj = new FollowClickAction(followClick, following, (byte) 0);
                composerImpl.updateRememberedValue(obj);
            }
            ComposeContent.button((Function0) obj,
                    androidx.compose.ui.platform.TestTagKt.testTag(Modifier.Companion, "btn:follow"), false, null, null,
                    ComposeLambdaUtils.rememberValueHolder(1706634611, true, new FollowButtonLabel(targetState, this.state), composerImpl),
                    composerImpl, 1572912, 60);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
