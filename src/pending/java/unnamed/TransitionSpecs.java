/*
 * Animates an animatable to a target value with a spec picked from the type of the current or
 * previous state, or snaps to the target when no spec applies. The result is COROUTINE_SUSPENDED
 * while the call is suspended and Unit once it completes.
 */
package unnamed;

import kotlin.Unit;

public abstract class TransitionSpecs {
    public static final c4c linearSpec = new c4c(120, pm3.a, 2);
    public static final c4c slideInSpec;
    public static final c4c slideOutSpec;

    static {
        // Both slide specs share this easing and differ only in their first argument, 150 for in
        // and 120 for out.
        ot2 easing = new ot2(0.4f, 0.0f, 0.6f, 1.0f);
        slideInSpec = new c4c(150, easing, 2);
        slideOutSpec = new c4c(120, easing, 2);
    }

    public static final Object animateTransition(l10 animatable, float target, sr5 previous, sr5 current,
            hc2 continuation) {
        c4c spec;
        // A non-null current of an unlisted type yields no spec and snaps, without falling back to
        // previous.
        if (current != null) {
            if (current instanceof x59) {
                spec = linearSpec;
            } else if (current instanceof wi3) {
                spec = linearSpec;
            } else if (current instanceof t95) {
                spec = linearSpec;
            } else if (current instanceof ek4) {
                spec = linearSpec;
            } else {
                spec = null;
            }
        } else if (previous != null) {
            if (previous instanceof x59) {
                spec = slideInSpec;
            } else if (previous instanceof wi3) {
                spec = slideInSpec;
            } else if (previous instanceof t95) {
                spec = slideOutSpec;
            } else if (previous instanceof ek4) {
                spec = slideInSpec;
            } else {
                spec = null;
            }
        } else {
            spec = null;
        }
        if (spec != null) {
            Object animated = l10.a(animatable, new gh3(target), spec, null, continuation, 12);
            if (animated == qh2.COROUTINE_SUSPENDED) {
                return animated;
            }
            return Unit.INSTANCE;
        }
        Object snapped = animatable.e(continuation, new gh3(target));
        if (snapped == qh2.COROUTINE_SUSPENDED) {
            return snapped;
        }
        return Unit.INSTANCE;
    }
}
