/*
 * Builds transition modifiers from the enter and exit offsets and adds spring-based item
 * animation. createSizeTransition passes the given velocity with enterOffset, and
 * createFadeTransition passes 1.0 with exitOffset.
 */
package unnamed;

import java.util.Map;

public final class SpringTransitions {
    public SizeSource enterOffset;
    public SizeSource exitOffset;

    public final Modifier2 createSizeTransition(float velocity) {
        return new TransitionModifier(velocity, enterOffset, null, 4);
    }

    public static Modifier2 createFadeTransition(SpringTransitions transitions) {
        SizeSource es = transitions.exitOffset;
        return new TransitionModifier(1.0f, null, es, 2);
    }

    public static Modifier2 animateWithSpring(SpringTransitions transitions, Modifier2 modifier, SpringSpec spec, int flags) {
        // When bit 1 of flags is set, the spec passed in is ignored and replaced by spring(0.0,
        // 400.0, null, 5), the same as the third spec built below.
        if ((flags & 1) != 0) {
            spec = ColorKt.spring(0.0f, 400.0f, null, 5);
        }
        Map thresholds = ThresholdDefaults.thresholds;
        SpringSpec velocitySpec = ColorKt.spring(0.0f, 400.0f, new PackedOffset(4294967297L), 1);
        SpringSpec spec2 = ColorKt.spring(0.0f, 400.0f, null, 5);
        transitions.getClass();
        return modifier.then(new LazyLayoutAnimateItemElement(spec, velocitySpec, spec2));
    }
}
