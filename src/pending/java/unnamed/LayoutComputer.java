/*
 * Fills the four-entry colors and radii arrays of one RippleState and returns that same object
 * each time. startAnchored chooses the layout: unanchored centres a band around the middle,
 * anchored grows it from 0.
 */
package unnamed;

public final class LayoutComputer {
    public final RippleState state;

    public LayoutComputer() {
        RippleState RippleState = new RippleState();
        this.state = RippleState;
        // The constructor enables the state; computeLayout never changes this flag.
        RippleState.enabled = true;
    }

    public final RippleState computeLayout() {
        RippleState RippleState = this.state;
        boolean anchored = RippleState.startAnchored;
        int[] colors = RippleState.colors;
        if (!anchored) {
            int base = RippleState.baseColor;
            // Unanchored order is baseColor, rippleCount, rippleCount, baseColor; anchored puts
            // the two rippleCount entries first.
            colors[0] = base;
            int inner = RippleState.rippleCount;
            colors[1] = inner;
            colors[2] = inner;
            colors[3] = base;
        } else {
            int inner = RippleState.rippleCount;
            colors[0] = inner;
            colors[1] = inner;
            int base = RippleState.baseColor;
            colors[2] = base;
            colors[3] = base;
        }
        float[] radii = RippleState.radii;
        if (!anchored) {
            // Stops are clamped to [0, 1]. With currentScale 0.5 and centerRatio 0.1 this gives
            // 0.2, 0.2495, 0.7505 and 0.8.
            radii[0] = Math.max(((1.0f - RippleState.currentScale) - RippleState.centerRatio) / 2.0f, 0.0f);
            radii[1] = Math.max(((1.0f - RippleState.currentScale) - 0.001f) / 2.0f, 0.0f);
            radii[2] = Math.min(((RippleState.currentScale + 1.0f) + 0.001f) / 2.0f, 1.0f);
            radii[3] = Math.min(((RippleState.currentScale + 1.0f) + RippleState.centerRatio) / 2.0f, 1.0f);
        } else {
            // With currentScale 0.5 and centerRatio 0.1, anchored stops are 0, 0.5, 0.6 and 1.
            radii[0] = 0.0f;
            radii[1] = Math.min(RippleState.currentScale, 1.0f);
            radii[2] = Math.min(RippleState.currentScale + RippleState.centerRatio, 1.0f);
            radii[3] = 1.0f;
        }
        return RippleState;
    }
}
