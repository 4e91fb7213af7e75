/*
 * Table from MediaType ordinal to switch case number: VIDEO maps to 1, PHOTO to 2, and other
 * ordinals stay 0. A NoSuchFieldError for a constant that is absent leaves its slot at 0.
 */
package unnamed;

public abstract class VideoPhotoSwitchMap {
    public static final int[] $SwitchMap$unnamed$MediaType;

    static {
        int[] ordinals = new int[MediaType.values().length];
        try {
            ordinals[MediaType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaType.PHOTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MediaType = ordinals;
    }
}
