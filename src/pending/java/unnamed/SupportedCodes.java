/*
 * Holds a fixed sequence of integer codes chosen once by SDK level: 18 values on SDK 32 or later,
 * otherwise only the first 4.
 */
package unnamed;

import android.os.Build;

public abstract class SupportedCodes
{
    public static final ImmutableSequence CODES;

    static {
        CODES = ((Build.VERSION.SDK_INT >= 32) ? ImmutableSequence.of(12, 252, 6396, 4, 3145980, 82172, new Integer[] { 737532, 9126140, 33904892, 202070268, 744444, 67108860, 743676, 3152124, 88316, 81980, 205215996, 3890172 }) : ImmutableSequence.fromArray(new Object[] { 12, 252, 6396, 4 }, 4));
    }
}
