/*
 * Supplies one of several values chosen by kind: an audio offload flag, a random id string, a
 * DefaultInstance, the vendor API level, or a media3 builder class loaded by name.
 */
package unnamed;

import android.os.Build;
import android.util.Base64;

import java.util.Objects;

public final class DeviceProbe implements ValueGetter {
    // Selects which value get() supplies.
    public final byte kind;

    public DeviceProbe(byte b) {
        this.kind = b;
    }

    @Override
    public final Object get() {
        Class cls = null;
        switch (this.kind) {
            case 0:
                // True only above SDK level 37 and when the property reads exactly "false"; a null
                // property compares unequal.
                return Boolean.valueOf(Build.VERSION.SDK_INT > 37 && Objects.equals(AudioUtil.getSystemProperty("persist.audio.compressed_offload_implicit_aac"), "false"));
            case 1:
                // 12 random bytes, Base64 encoded URL-safe without line wrapping
                byte[] bArr = new byte[12];
                SessionIdSource.random.nextBytes(bArr);
                // 12 bytes encode to exactly 16 characters, with no padding.
                return Base64.encodeToString(bArr, 10);
            case 2:
                return new DefaultInstance();
            case 3:
                String strX = AudioUtil.getSystemProperty("ro.vendor.api_level");
                // A missing property becomes an empty string, so parseIntOrNull always gets
                // non-null input.
                if (strX == null) {
                    strX = "";
                }
                return IntercomComposeHelpers.parseIntOrNull(strX);
            default:
                // A load failure is reported and yields null instead of throwing.
                try {
                    cls = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                } catch (Exception e) {
                    SerializationHelper.reportException(e);
                    cls = null;
                }
                return cls;
        }
    }
}
