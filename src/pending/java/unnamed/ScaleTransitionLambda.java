/*
 * Maps an enter/exit phase to a float target: kind 0 yields an alpha from the fade specs, and any
 * other kind yields a scale from the scale specs. Visible always gives 1. PreEnter reads the enter
 * spec and PostExit reads the exit spec, each with a fallback when that spec has no entry.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScaleTransitionLambda extends BaseLambda implements Function1 {

    public final byte kind;
    /**
     * Must be an EnterSpecImpl, and wrapper an ExitSpecImpl; any other implementation throws
     * ClassCastException in the PreEnter and PostExit branches.
     */
    public final EnterSpec transitionState;
    public final ExitSpec wrapper;
    public final TransitionDefaults defaults;

    public ScaleTransitionLambda(EnterSpec transitionState, ExitSpec wrapper, TransitionDefaults defaults, byte kind) {
        super(1);
        this.kind = kind;
        this.transitionState = transitionState;
        this.wrapper = wrapper;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object visible_res) {
        switch (this.kind) {
            case 0:
                EnterExitPhase visible = (EnterExitPhase) visible_res;
                Float f = null;
                // A null phase throws NullPointerException at this switch.
                switch (visible) {
                    case Visible:
                        f = 1.0F;
                        break;
                    case PreEnter:
                        FadeSpec vos = ((EnterSpecImpl) transitionState).data.fade;
                        // Without an enter fade the start alpha is 1, but without an exit fade the
                        // end alpha comes from defaults, so the two fallbacks differ.
                        f = vos != null ? vos.alpha : 1f;
                        break;
                    case PostExit:
                        vos = ((ExitSpecImpl) wrapper).data.fade;
                        f = vos != null ? vos.alpha : defaults.alpha;
                        break;
                    // Any other phase is reported through ErrorReporter3, and null is returned
                    // instead of a Float.
                    default:
                        ErrorReporter3.unexpectedBranch();
                        return f;
                }
                return f;
            default:
                EnterExitPhase visible2 = (EnterExitPhase) visible_res;
                Float f1 = null;
                switch (visible2) {
                    case Visible:
                        f1 = 1.0F;
                        break;
                    case PreEnter:
                        ScaleSpec vos1 = ((EnterSpecImpl) transitionState).data.scale;
                        // Same fallback pattern as the alpha branch: 1 before entering,
                        // defaults.scale after exiting.
                        f1 = vos1 != null ? vos1.scale : 1f;
                        break;
                    case PostExit:
                        vos1 = ((ExitSpecImpl) wrapper).data.scale;
                        f1 = vos1 != null ? vos1.scale : defaults.scale;
                        break;
                    default:
                        ErrorReporter3.unexpectedBranch();
                        return f1;
                }
                return f1;
        }
    }
}
