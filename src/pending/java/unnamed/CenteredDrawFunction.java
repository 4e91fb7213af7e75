/*
 * A one-argument function that draws an image onto the ChangeSet it is invoked with. A variant
 * byte chooses between drawing at the given x and y and centering the image in an area x wide and
 * y high.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenteredDrawFunction implements Function1 {
    public final byte variant;
    public final int x;
    public final OffsetValue image;
    public final int y;

    /**
     * This constructor fixes the variant at 1, so x and y act as the width and height of the area
     * to center in.
     */
    public CenteredDrawFunction(int x, OffsetValue offsetValue, int y) {
        this.variant = (byte) 1;
        this.x = x;
        this.image = offsetValue;
        this.y = y;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ChangeSet.drawAt((ChangeSet) obj, this.image, this.x, this.y);
                return Unit.INSTANCE;
            // Example: x of 100 and an image width of 40 gives roundToInt(60 / 2.0f) = 30. The
            // division happens in float before rounding, so an odd gap of 61 gives 30.5, which
            // rounds to 31.
            case 1:
                // Centers the image within the given width and height.
                ChangeSet.drawAt((ChangeSet) obj, this.image, FloatUtils.roundToInt((this.x - this.image.width) / 2.0f), FloatUtils.roundToInt((this.y - this.image.height) / 2.0f));
                return Unit.INSTANCE;
            default:
                ChangeSet.drawAt((ChangeSet) obj, this.image, this.x, this.y);
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0, and any byte other than 1, draws at x and y unchanged.
     */
    public CenteredDrawFunction(OffsetValue offsetValue, int x, int y, byte variant) {
        this.variant = variant;
        this.image = offsetValue;
        this.x = x;
        this.y = y;
    }
}
