/*
 * Holds a map type. Equality and hashing depend only on it, and the other reported properties are
 * fixed.
 */
package unnamed;

import java.util.Objects;

public final class MapProperties {
    public final MapType mapType;

    public MapProperties(MapType mapType, int i) {
        // Bit 64 of i discards the passed type: i=64 gives NORMAL whatever was passed, and i=0
        // keeps it.
        mapType = (i & 64) != 0 ? MapType.NORMAL : mapType;
        this.mapType = mapType;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof MapProperties) && this.mapType == ((MapProperties) obj).mapType;
    }

    @Override
    public final int hashCode() {
        Boolean bool = Boolean.FALSE;
        Float fValueOf = Float.valueOf(21.0f);
        Float fValueOf2 = Float.valueOf(3.0f);
        MapType mapType = this.mapType;
        // Only mapType varies here, so objects equal by mapType always hash alike.
        return Objects.hash(bool, bool, bool, bool, null, null, mapType, fValueOf, fValueOf2);
    }

    @Override
    public final String toString() {
        return "MapProperties(isBuildingEnabled=false, isIndoorEnabled=false, isMyLocationEnabled=false, isTrafficEnabled=false, latLngBoundsForCameraTarget=null, mapStyleOptions=null, mapType=" + this.mapType + ", maxZoomPreference=21.0, minZoomPreference=3.0)";
    }
}
