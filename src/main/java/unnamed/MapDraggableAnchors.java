/*
 * Maps anchor keys to numeric positions and picks the anchor a given position should snap to.
 * closestAnchorTo measures plain distance, closestAnchorInDirection looks on one side only, and
 * positionOf reads one anchor back. All three read the constructor's map without changing it, and
 * entry values must be Numbers.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapDraggableAnchors {
    public final Map anchors;

    public MapDraggableAnchors(Map map) {
        this.anchors = map;
    }

    /**
     * Scans entries in the map's iteration order and keeps the first one with the smallest |f -
     * value|. A later entry replaces it only when strictly closer, so ties go to the earlier
     * entry. Example: anchors {A=0, B=100} with f=40 give distances 40 and 60, so A is returned.
     * An empty map gives null, and a one-entry map gives its key with no distance computed.
     */
    public final Object closestAnchorTo(float f) {
        Iterator it = ((Iterable) this.anchors.entrySet()).iterator();
        Object obj;
        if (!it.hasNext()) {
            obj = null;
        } else {
            Object next = it.next();
            if (it.hasNext()) {
                Object value = ((Map.Entry) next).getValue();
                float fAbs2 = Math.abs(f - ((Number) value).floatValue());
                Object next2 = next;
                do {
                    Object next3 = it.next();
                    Object value2 = ((Map.Entry) next3).getValue();
                    float fAbs3 = Math.abs(f - ((Number) value2).floatValue());
                    if (Float.compare(fAbs2, fAbs3) > 0) {
                        fAbs2 = fAbs3;
                        next2 = next3;
                    }
                } while (it.hasNext());
                next = next2;
            }
            obj = next;
        }
        if (obj != null) {
            return ((Map.Entry) obj).getKey();
        }
        return null;
    }

    /**
     * z true keeps anchors at or above f (value - f not negative), and z false keeps those at or
     * below. If every anchor lies on the other side, all distances are infinite, no later entry
     * compares greater, and the first entry's key is returned.
     */
    public final Object closestAnchorInDirection(float f, boolean z) {
        float fAbs;
        Iterator it = ((Iterable) this.anchors.entrySet()).iterator();
        Object obj;
        if (!it.hasNext()) {
            obj = null;
        } else {
            Object next = it.next();
            if (it.hasNext()) {
                Object value = ((Map.Entry) next).getValue();
                if (z) {
                    fAbs = ((Number) value).floatValue() - f;
                } else {
                    fAbs = f - ((Number) value).floatValue();
                }
                // Anchors on the wrong side of the position never win.
                if (fAbs < 0.0f) {
                    fAbs = Float.POSITIVE_INFINITY;
                }
                Object next2 = next;
                do {
                    Object next3 = it.next();
                    Object value2 = ((Map.Entry) next3).getValue();
                    float fAbs2 = z ? ((Number) value2).floatValue() - f : f - ((Number) value2).floatValue();
                    if (fAbs2 < 0.0f) {
                        fAbs2 = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(fAbs, fAbs2) > 0) {
                        fAbs = fAbs2;
                        next2 = next3;
                    }
                } while (it.hasNext());
                next = next2;
            }
            obj = next;
        }
        if (obj != null) {
            return ((Map.Entry) obj).getKey();
        }
        return null;
    }

    public final float positionOf(Object obj) {
        // Gives NaN when the key is absent or maps to null. A value that is not a Float throws
        // ClassCastException.
        Float f = (Float) this.anchors.get(obj);
        return f != null ? f.floatValue() : Float.NaN;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MapDraggableAnchors) && this.anchors.equals(((MapDraggableAnchors) obj).anchors);
    }

    @Override
    public final int hashCode() {
        return this.anchors.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "MapDraggableAnchors(" + this.anchors + ")";
    }
}
