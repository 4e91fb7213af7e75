/*
 * Holds an immutable snapshot of a back gesture: touch position, progress, swipe edge and frame
 * time, copied field by field from a BackEventInput, with a toString that lists all five values.
 */
package unnamed;

public final class BackEventData {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEventData(BackEventInput event) {
        // getClass() on a null event throws NullPointerException, so a null input fails before any
        // field is set.
        event.getClass();
        float touchX = event.touchX;
        float touchY = event.touchY;
        float progress = event.progress;
        int swipeEdge = event.swipeEdge;
        long frameTimeMillis = event.frameTimeMillis;
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.finish(new StringBuilder("BackEventCompat(touchX=").append(touchX).append(", touchY=").append(touchY)
                .append(", progress=").append(progress).append(", swipeEdge=").append(swipeEdge).append(", frameTimeMillis="), frameTimeMillis, ')');
    }
}
