/*
 * Wraps a re7 popup for a v7 presenter in one of two modes, chosen by the constructor. Mode 0 is
 * built from a submenu and may be anchored to the presenter's button or menu view. Mode 1 is built
 * from a menu and sets f to 8388613. Both constructors register the presenter's w callback on the
 * popup when one exists. In c, each mode clears its own reference on the presenter before the
 * superclass runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class PopupMenuHelper extends re7 {

    /**
     * Selects the branch taken in c: 0 comes from the submenu constructor and 1 from the menu
     * constructor.
     */
    public final byte mode;
    public final v7 presenter;

    public PopupMenuHelper(v7 presenter, Context context, h2b subMenu, View view) {
        // The fourth argument is false here and true in the menu constructor; 2130968611 is passed
        // to the superclass in both.
        super(context, subMenu, view, false, 2130968611, 0);
        this.mode = 0;
        this.presenter = presenter;
        // Without flag 0x20 on the item, anchor to the presenter's button, falling back to its menu view
        if ((subMenu.A.x & 32) != 32) {
            View overflowButton = presenter.i;
            this.e = overflowButton == null ? (View) presenter.h : overflowButton;
        }
        // The presenter's w is stored in h, and also given to the popup through g when i already
        // exists.
        xs9 callback = (xs9) (this.h = presenter.w);
        xe7 popup = this.i;
        if (popup != null) {
            popup.g(callback);
        }
    }

    public PopupMenuHelper(v7 presenter, Context context, de7 menu, View view) {
        super(context, menu, view, true, 2130968611, 0);
        this.mode = 1;
        this.presenter = presenter;
        this.f = 8388613;
        xs9 callback = (xs9) (this.h = presenter.w);
        xe7 popup = this.i;
        if (popup != null) {
            popup.g(callback);
        }
    }

    @Override
    public final void c() {
        switch (this.mode) {
            case 0:
                v7 owner = this.presenter;
                // Mode 0 only clears the presenter's t. The default branch instead calls d(true)
                // on the presenter's menu when there is one and clears s.
                owner.t = null;
                super.c();
                break;
            default:
                de7 menu = this.presenter.c;
                if (menu != null) {
                    menu.d(true);
                }
                this.presenter.s = null;
                super.c();
                break;
        }
    }
}
