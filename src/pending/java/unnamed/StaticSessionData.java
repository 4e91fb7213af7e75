/*
 * Value holder for app, OS and device data, with equality, hashing and text output built field by
 * field.
 */
package unnamed;

public final class StaticSessionData extends SessionDataBase {
    public final AppData appData;
    public final OsData osData;
    public final DeviceData deviceData;

    public StaticSessionData(AppData appData, OsData osData, DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SessionDataBase) {
            StaticSessionData other = (StaticSessionData) (SessionDataBase) obj;
            // All three fields must match; equals is called on them directly, so they must be
            // non-null.
            if (this.appData.equals(other.appData) && this.osData.equals(other.osData) && this.deviceData.equals(other.deviceData)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with the multiplier 1000003 as ((app ^ 1000003) * 1000003 ^ os) *
        // 1000003 ^ device, so equal fields always give equal hashes.
        return ((((this.appData.hashCode() ^ 1000003) * 1000003) ^ this.osData.hashCode()) * 1000003) ^ this.deviceData.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
    }
}
