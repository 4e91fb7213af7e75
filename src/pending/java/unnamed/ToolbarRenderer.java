/*
 * Lazy-list item content that draws a toolbar from an AdLoaderWrapper's state and actions. Both
 * kind branches run the same code: they work out whether the item scope changed and skip when
 * nothing did. Otherwise they call renderToolbar with the current style, title, and primary and
 * secondary actions.
 */
package unnamed;

import kotlin.Unit;

public final class ToolbarRenderer implements TriFunction {
    public final byte kind;
    public final AdLoaderWrapper wrapper;

    public ToolbarRenderer(AdLoaderWrapper appEventListener, byte b) {
        // Any kind value works; both branches behave the same.
        this.kind = b;
        this.wrapper = appEventListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        AdLoaderWrapper appEventListener = this.wrapper;
        switch (b) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // When bits 2 and 4 are both clear, the caller did not report the scope's state.
                // The scope is then compared here and recorded as 4 for changed or 2 for same; for
                // example, an input of 0 with an unchanged scope becomes 2.
                if ((intValue & 6) == 0) {
                    boolean changed;
                    // Bit 8 selects an instance comparison instead of an equality comparison.
                    if ((intValue & 8) == 0) {
                        changed = ((Composer2) composer).changed(itemScope);
                    } else {
                        changed = ((Composer2) composer).changedInstance(itemScope);
                    }
                    intValue |= changed ? 4 : 2;
                }
                // Masking keeps the scope bits, bit 16 and the force bit. A result of 18 means the
                // scope and the next slot are unchanged and recomposition is not forced; only then
                // may shouldRender skip.
                boolean shouldCompose = (intValue & 0x13) != 18;
                int skipBit = intValue & 1;
                Composer2 composer2 = (Composer2) composer;
                if (composer2.shouldRender(skipBit, shouldCompose)) {
                    ToolbarStyle style = appEventListener.state().toolbarStyle();
                    ToolbarActions actions = appEventListener.toolbarActions;
                    // The state is read twice, once for the style and once for the title. The mask
                    // 0xe hands the item scope's changed bits on to renderToolbar.
                    ToolbarComponents.renderToolbar(itemScope, style, appEventListener.state().title(), actions.primaryAction(), actions.secondaryAction(), null, null, composer2, intValue & 0xe);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                if ((intValue2 & 6) == 0) {
                    boolean changed2;
                    if ((intValue2 & 8) == 0) {
                        changed2 = ((Composer2) composer3).changed(itemScope2);
                    } else {
                        changed2 = ((Composer2) composer3).changedInstance(itemScope2);
                    }
                    intValue2 |= changed2 ? 4 : 2;
                }
                boolean shouldCompose2 = (intValue2 & 0x13) != 18;
                int skipBit2 = intValue2 & 1;
                Composer2 composer4 = (Composer2) composer3;
                if (composer4.shouldRender(skipBit2, shouldCompose2)) {
                    ToolbarStyle style2 = appEventListener.state().toolbarStyle();
                    ToolbarActions actions2 = appEventListener.toolbarActions;
                    ToolbarComponents.renderToolbar(itemScope2, style2, appEventListener.state().title(), actions2.primaryAction(), actions2.secondaryAction(), null, null, composer4, intValue2 & 0xe);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
