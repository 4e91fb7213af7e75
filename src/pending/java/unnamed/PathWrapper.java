/*
 * Wraps an android.graphics.Path and forwards drawing and geometry operations to it. It lazily
 * creates one RectF, one eight-float radii array and one Matrix, and reuses them on later calls
 * instead of allocating new ones. Offsets arrive packed into a long: the high 32 bits hold the x
 * float's bits and the low 32 bits hold the y float's bits. The rectangle helpers copy their shape
 * into the cached buffers before adding it, so the buffer contents only matter within a single
 * call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class PathWrapper {
    public RectF bounds;
    public float[] roundRectRadii;
    public Matrix transformMatrix;
    public final Path path;

    public PathWrapper(Path path) {
        this.path = path;
    }

    public static void addPathWithoutOffset(PathWrapper target, PathWrapper source) {
        // Appends source unchanged, since offset 0 packs the bits of 0f into both halves.
        target.addPath(source, 0);
    }

    public static void addRectangle(PathWrapper pathWrapper, FloatRect floatRect) {
        Path.Direction direction;
        PathDirection pathDirection = PathDirection.CounterClockwise;
        float left = floatRect.left;
        float bottom = floatRect.bottom;
        float right = floatRect.right;
        float top = floatRect.top;
        // Any NaN edge is reported through PathErrors before the cached bounds are overwritten.
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            PathErrors.invalidArgument("Invalid rectangle, make sure no value is NaN");
        }
        RectF rect = pathWrapper.bounds;
        if (rect == null) {
            rect = new RectF();
            pathWrapper.bounds = rect;
        }
        rect.set(left, top, right, bottom);
        Path target = pathWrapper.path;
        RectF targetRect = pathWrapper.bounds;
        targetRect.getClass();
        // pathDirection is fixed at CounterClockwise above, so this switch resolves to
        // Path.Direction.CCW.
        switch (pathDirection) {
            case Clockwise:
                direction = Path.Direction.CW;
                break;
            case CounterClockwise:
                direction = Path.Direction.CCW;
                break;
            default:
                ErrorReporter3.noBranchMatched();
                return;
        }
        target.addRect(targetRect, direction);
    }

    public static void addRoundRect(PathWrapper pathWrapper, FloatRoundRect roundRect) {
        Path.Direction direction;
        PathDirection pathDirection = PathDirection.CounterClockwise;
        RectF rect = pathWrapper.bounds;
        if (rect == null) {
            rect = new RectF();
            pathWrapper.bounds = rect;
        }
        float left = roundRect.left;
        float top = roundRect.top;
        float right = roundRect.right;
        float bottom = roundRect.bottom;
        long topLeft = roundRect.topLeftRadius;
        long topRight = roundRect.topRightRadius;
        long bottomRight = roundRect.bottomRightRadius;
        long bottomLeft = roundRect.bottomLeftRadius;
        rect.set(left, top, right, bottom);
        float[] radii = pathWrapper.roundRectRadii;
        if (radii == null) {
            // Radii follow Android order: top-left, top-right, bottom-right, bottom-left, each as
            // an x then y pair. For example, radii[0] comes from the high half of topLeft and
            // radii[1] from its low half.
            radii = new float[8];
            pathWrapper.roundRectRadii = radii;
        }
        // Each corner radius packs its x and y floats into one long.
        radii[0] = Float.intBitsToFloat((int) (topLeft >> 32));
        radii[1] = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        radii[2] = Float.intBitsToFloat((int) (topRight >> 32));
        radii[3] = Float.intBitsToFloat((int) (topRight & 4294967295L));
        radii[4] = Float.intBitsToFloat((int) (bottomRight >> 32));
        radii[5] = Float.intBitsToFloat((int) (bottomRight & 4294967295L));
        radii[6] = Float.intBitsToFloat((int) (bottomLeft >> 32));
        radii[7] = Float.intBitsToFloat((int) (bottomLeft & 4294967295L));
        Path target = pathWrapper.path;
        RectF targetRect = pathWrapper.bounds;
        targetRect.getClass();
        float[] targetRadii = pathWrapper.roundRectRadii;
        targetRadii.getClass();
        switch (pathDirection) {
            case Clockwise:
                direction = Path.Direction.CW;
                break;
            case CounterClockwise:
                direction = Path.Direction.CCW;
                break;
            default:
                ErrorReporter3.noBranchMatched();
                return;
        }
        target.addRoundRect(targetRect, targetRadii, direction);
    }

    public final void addPath(PathWrapper source, long offset) {
        if (source instanceof PathWrapper) {
            // The high half of the offset is dx and the low half is dy, so a long holding the bits
            // of 10f and 20f shifts source by (10, 20).
            this.path.addPath(source.path, Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)));
        } else {
            kd0.m("Unable to obtain android.graphics.Path");
        }
    }

    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.path.cubicTo(x1, y1, x2, y2, x3, y3);
    }

    public final FloatRect getBounds() {
        RectF rect = this.bounds;
        if (rect == null) {
            rect = new RectF();
            this.bounds = rect;
        }
        // exact=true asks for the bounds of the actual curve rather than its control points. A new
        // FloatRect is returned, so callers never hold the cached RectF.
        this.path.computeBounds(rect, true);
        return new FloatRect(rect.left, rect.top, rect.right, rect.bottom);
    }

    public final void lineTo(float x, float y) {
        this.path.lineTo(x, y);
    }

    public final void moveTo(float x, float y) {
        this.path.moveTo(x, y);
    }

    public final boolean combinePaths(PathWrapper first, PathWrapper second, int operation) {
        Path.Op op;
        // Maps the operation code to the matching Path.Op.
        if (UiHelpersKt.intEquals(operation, 0)) {
            op = Path.Op.DIFFERENCE;
        } else if (UiHelpersKt.intEquals(operation, 1)) {
            op = Path.Op.INTERSECT;
        } else if (UiHelpersKt.intEquals(operation, 4)) {
            op = Path.Op.REVERSE_DIFFERENCE;
        } else {
            // Code 2 gives UNION. Any other unmatched code, such as 3 or 7, falls through to XOR.
            op = UiHelpersKt.intEquals(operation, 2) ? Path.Op.UNION : Path.Op.XOR;
        }
        if (first instanceof PathWrapper) {
            Path firstPath = first.path;
            if (second instanceof PathWrapper) {
                // The combination of first and second is written into this wrapper's own path, and
                // the boolean from Path.op is returned as is.
                return this.path.op(firstPath, second.path, op);
            }
            kd0.m("Unable to obtain android.graphics.Path");
            return false;
        }
        kd0.m("Unable to obtain android.graphics.Path");
        return false;
    }

    public final void reset() {
        this.path.reset();
    }

    public final void transform(long offset) {
        Matrix matrix = this.transformMatrix;
        if (matrix == null) {
            // The matrix is reset on each call so that only this translation applies, not any
            // earlier one.
            this.transformMatrix = new Matrix();
        } else {
            matrix.reset();
        }
        Matrix translation = this.transformMatrix;
        translation.getClass();
        translation.setTranslate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)));
        Matrix applied = this.transformMatrix;
        applied.getClass();
        // Path.transform with one argument modifies this path in place.
        this.path.transform(applied);
    }
}
