/*
 * Turns rotation-vector sensor events into a rotation matrix adjusted for the display's rotation
 * and reports it with the roll angle to listeners. Each event remaps the matrix for the current
 * screen rotation, reads roll, and tilts the matrix 90 degrees about X. It then multiplies the
 * matrix by a base matrix that the first event fills through captureBase. The three 16-float
 * arrays are reused on every event, so each call overwrites the previous event's results.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class OrientationTracker implements SensorEventListener {
    public final float[] baseMatrix = new float[16];
    public final Display display;
    public final float[] remappedMatrix = new float[16];
    public final float[] orientationAngles;
    public final float[] rotationMatrix = new float[16];
    public boolean rotationInitialized;
    public final OrientationListener[] listeners;

    public OrientationTracker(Display display, OrientationListener... orientationListenerArr) {
        this.display = display;
        this.listeners = orientationListenerArr;
        this.orientationAngles = new float[3];
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(this.rotationMatrix, event.values);
        int rotation = this.display.getRotation();
        // Rotation 0 needs no adjustment; rotation 1 remaps with (Y, -X), 2 with (-X, -Y) and 3
        // with (-Y, X).
        if (rotation != 0) {
            // Axis pairs for remapCoordinateSystem: 1/2 are X/Y, 129/130 are -X/-Y.
            int x = 129;
            int i;
            if (rotation == 1) {
                x = 2;
                i = 129;
            } else if (rotation == 2) {
                i = 130;
            } else if (rotation == 3) {
                x = 130;
                i = 1;
            } else {
                Failures.illegalState();
                return;
            }
            // remapCoordinateSystem needs distinct input and output arrays, so the matrix is
            // copied to scratch and remapped back into rotationMatrix.
            System.arraycopy(this.rotationMatrix, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
            SensorManager.remapCoordinateSystem(this.remappedMatrix, x, i, this.rotationMatrix);
        }
        // By the same axis scheme, 131 is -Z: X is kept and Y maps to -Z, and the result feeds
        // getOrientation, whose third angle is roll.
        SensorManager.remapCoordinateSystem(this.rotationMatrix, 1, 131, this.remappedMatrix);
        SensorManager.getOrientation(this.remappedMatrix, this.orientationAngles);
        float roll = this.orientationAngles[2];
        // Done after roll is read, so the tilt changes only the matrix sent to listeners.
        Matrix.rotateM(this.rotationMatrix, 0, (float) 90, 1.0f, 0.0f, 0.0f);
        if (!this.rotationInitialized) {
            // Runs once, on the first event, and every later event reuses that base.
            MatrixUtils.captureBase(this.baseMatrix, this.rotationMatrix);
            this.rotationInitialized = true;
        }
        // multiplyMM must not write over its inputs, so the current matrix is copied out before
        // the product is stored back.
        System.arraycopy(this.rotationMatrix, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
        Matrix.multiplyMM(this.rotationMatrix, 0, this.remappedMatrix, 0, this.baseMatrix, 0);
        // Only the first two listeners are notified.
        for (int i = 0; i < 2; i++) {
            this.listeners[i].onOrientationChanged(this.rotationMatrix, roll);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
