/*
 * Creates or fills a FrameLayout that hosts a MessengerAppCard view built from key and enabled.
 * Kind 0 builds a new full-width, wrap-height FrameLayout from a Context and returns it. Any other
 * kind fills a given FrameLayout and returns Unit. Both paths detach the card view from any
 * ViewGroup parent before adding it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewFactory implements Function1 {
    public final byte kind;
    public final String key;
    public final boolean enabled;

    public ViewFactory(String str, boolean z, byte b) {
        this.kind = b;
        this.key = str;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.kind;
        String str = this.key;
        boolean z = this.enabled;
        switch (b) {
            case 0:
                Context context = (Context) obj;
                context.getClass();
                FrameLayout frameLayout = new FrameLayout(context);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                View view = MessengerAppCard.createView(context, str, z);
                // createView may return null, and then the returned layout stays empty.
                if (view != null) {
                    ViewParent parent = view.getParent();
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    // Android throws IllegalStateException when adding a view that already has a
                    // parent, so the view is first removed from its old ViewGroup.
                    if (viewGroup != null) {
                        viewGroup.removeView(view);
                    }
                    frameLayout.addView(view);
                }
                return frameLayout;
            default:
                FrameLayout frameLayout2 = (FrameLayout) obj;
                frameLayout2.getClass();
                // Only an empty layout gets a view, so calling this again on the same layout does
                // not stack a second card.
                if (frameLayout2.getChildCount() == 0) {
                    Context context2 = frameLayout2.getContext();
                    context2.getClass();
                    View view2 = MessengerAppCard.createView(context2, str, z);
                    if (view2 != null) {
                        ViewParent parent2 = view2.getParent();
                        ViewGroup viewGroup2 = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
                        if (viewGroup2 != null) {
                            viewGroup2.removeView(view2);
                        }
                        frameLayout2.addView(view2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
