/*
 * Builds one shared qlb once at class load by copying qlb.d with TextDefaults.DEFAULT and a
 * wrapped PlatformTextStyleDefaults.DEFAULT.
 */
package unnamed;

public abstract class DefaultSettingsHolder {
    public static final qlb defaults;

    static {
        qk6 platformTextStyle = new qk6(PlatformTextStyleDefaults.DEFAULT, 0, 0);
        qlb textStyle = qlb.d;
        defaults = qlb.a(textStyle, 0L, 0L, null, null, 0L, null, null, 0, 0L, TextDefaults.DEFAULT, platformTextStyle, 0, 15204351);
    }
}
