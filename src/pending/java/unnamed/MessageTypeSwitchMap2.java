/*
 * Builds a table mapping MessageMethodKind ordinals to the case numbers 1 to 7, so a switch over
 * that enum can branch on plain ints; kinds not listed stay 0.
 */
package unnamed;

public abstract class MessageTypeSwitchMap2 {

    public static final int[] METHOD_KIND_SWITCH_MAP;

    static {
        int[] switchMap = new int[MessageMethodKind.values().length];
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // for that entry only; it stays 0 and the other entries still fill in.
        try {
            switchMap[MessageMethodKind.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[MessageMethodKind.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[MessageMethodKind.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[MessageMethodKind.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[MessageMethodKind.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[MessageMethodKind.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[MessageMethodKind.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        METHOD_KIND_SWITCH_MAP = switchMap;
    }
}
