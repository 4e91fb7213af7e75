/*
 * A host that, on each state bind, excludes the whole bound area from system gestures.
 */
package unnamed;

import android.graphics.Rect;

public class GestureExclusionApi29 extends FallbackTypefaceHost {
    public GestureExclusionApi29() {
        super(0);
    }

    @Override
    public final void onBindState(PositionState positionState, int i, int i2) {
        // The rectangle starts at the origin and spans i by i2; for example, 100 and 50 give
        // Rect(0, 0, 100, 50).
        positionState.setSystemGestureExclusionRects(ListFactory.listOf(new Rect[]{new Rect(0, 0, i, i2)}));
    }
}
