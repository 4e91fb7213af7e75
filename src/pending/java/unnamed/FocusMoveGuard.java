/*
 * Function that moves focus only if focus is still where the caller expected. If the focus owner's
 * current node differs from expectedNode, it returns TRUE without moving. Otherwise it returns the
 * result of FocusSearch.moveFocus, except that a failed move returns null when the argument's a()
 * is true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FocusMoveGuard implements Function1 {
    public final cl4 expectedNode;
    public final n7 focusOptions;
    public final byte searchMode;
    public final cl4 searchRoot;
    public final cl4 startNode;

    public FocusMoveGuard(cl4 cl4Var, cl4 cl4Var2, cl4 cl4Var3, int i, n7 n7Var) {
        this.expectedNode = cl4Var;
        this.startNode = cl4Var2;
        this.searchRoot = cl4Var3;
        this.searchMode = (byte) i;
        this.focusOptions = n7Var;
    }

    @Override
    public final Object invoke(Object obj) {
        ry0 ry0Var = (ry0) obj;
        cl4 cl4Var = this.expectedNode;
        cl4 cl4Var2 = this.startNode;
        if (cl4Var != ((mk4) DensityUtils.requireOwner(cl4Var2).getFocusOwner()).g()) {
            return Boolean.TRUE;
        }
        Boolean valueOf = Boolean.valueOf(FocusSearch.moveFocus(cl4Var2, this.searchRoot, this.searchMode, this.focusOptions));
        if (valueOf.booleanValue() || !ry0Var.a()) {
            return valueOf;
        }
        return null;
    }
}
