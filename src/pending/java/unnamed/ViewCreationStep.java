/*
 * An lh0 step that ignores its Void input and asks a z1d, fetched from the container, to build a
 * result from the context, ad unit id, view and activity captured at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class ViewCreationStep implements lh0 {

    @Override
    public final ho6 apply(Object input) {
        Void unused = (Void) input;
        // The z1d is looked up through container.b.f.get() on each apply call, not when the step
        // is built.
        return ((z1d) this.container.b.f.get()).b(this.context, this.adUnitId, this.view, this.activity);
    }

    public final ads_mobile_sdk.f7 container;
    public final Context context;
    public final String adUnitId;
    public final View view;
    public final Activity activity;

    public ViewCreationStep(ads_mobile_sdk.f7 container, Context context, String adUnitId, View view, Activity activity) {
        this.container = container;
        this.context = context;
        this.adUnitId = adUnitId;
        this.view = view;
        this.activity = activity;
    }
}
