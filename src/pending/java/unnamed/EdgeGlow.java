/*
 * An EdgeEffect that records the display density at construction, and resets its distance field to
 * zero before each pull, absorb and release is handed to the platform.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class EdgeGlow extends EdgeEffect {
    public final float densityScale;
    /**
     * Every override sets this to zero; no other code shown here writes it.
     */
    public float distance;

    public EdgeGlow(Context context) {
        super(context);
        // Multiplying by 1f leaves the density unchanged, so 2.75 stays 2.75.
        this.densityScale = ComposeUtils4.createDensity(context).density * 1f;
    }

    @Override
    public final void onAbsorb(int velocity) {
        this.distance = 0f;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.distance = 0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onRelease() {
        this.distance = 0f;
        super.onRelease();
    }

    @Override // android.widget.EdgeEffect
    public final void onPull(float deltaDistance) {
        this.distance = 0f;
        super.onPull(deltaDistance);
    }
}
