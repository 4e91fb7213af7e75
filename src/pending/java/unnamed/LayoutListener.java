/*
 * Global layout callback that serves four popup-like owners. The kind byte given at construction
 * selects the owner, and target is cast to the matching type. Kind 0 updates a spinner's popup and
 * then unregisters itself. Kinds 1, 2 and 3 stay registered; on each layout pass they either
 * dismiss their popup, when its anchor is gone or hidden, or refresh its position.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final byte kind;
    public final Object target;

    public LayoutListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        Object t = target;
        byte k = kind;
        if (k == 0) {
            SpinnerView spinner = (SpinnerView) t;
            // The spinner's popup is updated only while the internal popup is not showing.
            if (!spinner.getInternalPopup().isShowing()) {
                spinner.popup.update(spinner.getTextDirection(), spinner.getTextAlignment());
            }
            ViewTreeObserver onGlobalLayoutListener = spinner.getViewTreeObserver();
            if (onGlobalLayoutListener != null) {
                // Removing itself makes kind 0 run for only the first layout pass after
                // registration.
                onGlobalLayoutListener.removeOnGlobalLayoutListener(this);
            }
        } else if (k == 1) {
            PopupWindowHolder popup = (PopupWindowHolder)t;
            View anchor = popup.anchorView;
            // getGlobalVisibleRect also fills popup.visibleRect; an anchor that is detached or
            // fully clipped dismisses the popup instead of updating it.
            if (!anchor.isAttachedToWindow() || !anchor.getGlobalVisibleRect(popup.visibleRect)) {
                popup.dismiss();
            } else {
                popup.show();
                popup.update();
            }
        } else if (k == 2) {
            ListPopupHost host = (ListPopupHost)t;
            final ArrayList list = host.items;
            final boolean shown = host.isShowing();
            // Only the first item's lock is checked, and it gates the update of every item.
            if (shown && list.size() > 0) {
                PopupItem item = (PopupItem)list.get(0);
                if (!item.window.isLocked) {
                    View v2 = host.anchor;
                    if (v2 == null || !v2.isShown()) {
                        host.dismiss();
                    } else {
                        for (Object o : list) {
                            ((PopupItem)o).window.update();
                        }
                    }
                }
            }
        } else {
            // Any kind other than 0, 1 or 2 takes this branch.
            ActionPopup popup = (ActionPopup)t;
            PopupWindowHelper window = popup.helper;
            boolean shown = popup.isShowing();
            if (shown && !window.isLocked) {
                View anchor = popup.anchor;
                if (anchor == null || !anchor.isShown()) {
                    popup.dismiss();
                } else {
                    window.update();
                }
            }
        }
    }

}
