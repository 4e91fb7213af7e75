/*
 * Keeps a single process-wide canFocus flag in a static field shared by every caller. The flag
 * stays null until setCanFocus runs, and reading it in that state throws.
 */
package unnamed;

public final class FocusState implements NodeInfoBuilder {
    public static final FocusState INSTANCE = new FocusState();
    public static Boolean canFocus;

    @Override // unnamed.NodeInfoBuilder
    public final boolean getCanFocus() {
        Boolean bool = canFocus;
        if (bool != null) {
            return bool.booleanValue();
        }
        throw ProgramUtils.throwUnsupported("canFocus is read before it is written");
    }

    @Override // unnamed.NodeInfoBuilder
    public final void setCanFocus(boolean z) {
        canFocus = Boolean.valueOf(z);
    }
}
