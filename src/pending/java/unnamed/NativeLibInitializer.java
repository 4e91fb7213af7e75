/*
 * Runs n54.a() once, when the class is first initialized.
 */
package unnamed;

public final class NativeLibInitializer implements bl8 {
    static {
        n54.a();
    }
}
