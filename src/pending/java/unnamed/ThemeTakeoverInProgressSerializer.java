/*
 * Serializer for ThemeTakeoverInProgress over a three-element descriptor: previous_theme_id
 * (nullable string), enabled (boolean) and previousThemeId (string). deserialize reads the
 * elements either in one sequential pass or through an index loop, and records which ones were
 * seen in a bitmask it passes to the constructor. serialize writes the first two elements only
 * under conditions, and always writes the third. The element order set in the static block fixes
 * the indices 0, 1 and 2 used throughout.
 */
package unnamed;

public final class ThemeTakeoverInProgressSerializer implements jv4 {
    private static final vba descriptor;
    public static final ThemeTakeoverInProgressSerializer instance;

    static {
        ThemeTakeoverInProgressSerializer themeTakeoverInProgressSerializer = new ThemeTakeoverInProgressSerializer();
        instance = themeTakeoverInProgressSerializer;
        d09 generatedDescriptor = new d09("com.zenromex.User.Settings.ThemeTakeover.InProgress", themeTakeoverInProgressSerializer, 3);
        generatedDescriptor.k("previous_theme_id", true);
        generatedDescriptor.k("enabled", true);
        generatedDescriptor.k("previousThemeId", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final p46[] childSerializers() {
        v0b stringSerializer = v0b.a;
        return new p46[]{ComposeUtils5.asNullable(stringSerializer), t11.a, stringSerializer};
    }

    @Override
    public final Object deserialize(p33 decoder) {
        decoder.getClass();
        vba serialDescriptor = descriptor;
        e22 composite = decoder.c(serialDescriptor);
        String str2;
        boolean z;
        String previousThemeId;
        int i;
        // When composite.z() is true, all three elements are read in order and the mask is set to
        // 7, with every bit on.
        if (composite.z()) {
            str2 = (String) composite.A(serialDescriptor, 0, v0b.a, null);
            z = composite.B(serialDescriptor, 1);
            previousThemeId = composite.n(serialDescriptor, 2);
            i = 7;
        } else {
            z = false;
            boolean z2 = true;
            str2 = null;
            previousThemeId = null;
            i = 0;
            while (z2) {
                // -1 ends the loop; indices 0, 1 and 2 set mask bits 1, 2 and 4, so input holding
                // only enabled and previousThemeId gives i = 6.
                int index = composite.k(serialDescriptor);
                if (index == -1) {
                    z2 = false;
                } else if (index == 0) {
                    // The previous str2 is passed as the old value, so a repeated key reads
                    // against what was already decoded.
                    str2 = (String) composite.A(serialDescriptor, 0, v0b.a, str2);
                    i |= 1;
                } else if (index == 1) {
                    z = composite.B(serialDescriptor, 1);
                    i |= 2;
                } else {
                    if (index != 2) {
                        // Any index outside 0 to 2 goes to throwUnknownField, and null is returned
                        // only if that call returns.
                        SerializationHelper.throwUnknownField(index);
                        return null;
                    }
                    previousThemeId = composite.n(serialDescriptor, 2);
                    i |= 4;
                }
            }
        }
        // The composite is closed before the object is built, in both branches.
        composite.b(serialDescriptor);
        return new ThemeTakeoverInProgress(i, str2, z, previousThemeId);
    }

    @Override
    public final vba getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(xr3 encoder, Object obj) {
        ThemeTakeoverInProgress themeTakeoverInProgress = (ThemeTakeoverInProgress) obj;
        encoder.getClass();
        themeTakeoverInProgress.getClass();
        // The one previousThemeId field feeds both element 0 and element 2.
        String str = themeTakeoverInProgress.previousThemeId;
        boolean z = themeTakeoverInProgress.enabled;
        vba serialDescriptor = descriptor;
        f22 composite = encoder.c(serialDescriptor);
        // Element 0 is skipped when the value is null, unless composite.f returns true.
        if (composite.f(serialDescriptor) || str != null) {
            composite.A(serialDescriptor, 0, v0b.a, str);
        }
        // Element 1 is skipped when enabled is true, unless composite.f returns true; false is
        // always written.
        if (composite.f(serialDescriptor) || !z) {
            composite.n(serialDescriptor, 1, z);
        }
        // Element 2 is written on every call, with no condition.
        composite.x(serialDescriptor, 2, str);
        composite.b(serialDescriptor);
    }
}
