/*
 * Process-wide singleton, created eagerly when the class loads, that keeps the last x/y pair
 * passed to setPoint in one reused Point.
 */
package se.velrivik.livescore.activities.misc;

import android.graphics.Point;

public class TouchPointManager {
    private Point touchPoint;
    private static TouchPointManager instance = new TouchPointManager();

    private TouchPointManager() {
        touchPoint = new Point();
    }

    public static TouchPointManager getInstance() {
        return instance;
    }

    public void setPoint(int x, int y) {
        this.touchPoint.set(x, y);
    }
}
