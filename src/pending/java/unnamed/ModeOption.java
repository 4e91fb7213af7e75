/*
 * Two shared ModeOption instances, FloatingOption and FixedOption, that declare no fields of their
 * own.
 */
package unnamed;

public final class ModeOption extends OptionBase {
    public static final ModeOption FloatingOption = new ModeOption();
    public static final ModeOption FixedOption = new ModeOption();
}
