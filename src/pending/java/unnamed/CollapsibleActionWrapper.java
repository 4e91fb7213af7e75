/*
 * Frame layout that wraps one child view. The child must also be a CollapsibleActionView, or the
 * constructor throws ClassCastException before adding it.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionWrapper extends FrameLayout implements CollapsibleView {
    public CollapsibleActionWrapper(View view) {
        super(view.getContext());
        this.actionView = (CollapsibleActionView) view;
        addView(view);
    }

    public final CollapsibleActionView actionView;
}
