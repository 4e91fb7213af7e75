/*
 * Builds a parameter map when run. Every ParamsProvider in the collector's set adds entries to a
 * fresh map, those entries are merged into params, and self.a is called with params. Five fixed
 * entries are stored last.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Set;

public final class ParamsCollectRunnable implements Runnable {
    public final Activity activity;
    public final Context appContext;
    public final String bidData;
    public final ads_mobile_sdk.a63 object;
    public final HashMap params;
    public final View view;

    public ParamsCollectRunnable(ads_mobile_sdk.a63 object, HashMap params, Context appContext, View view, Activity activity, String bidData) {
        super();
        this.object = object;
        this.params = params;
        this.appContext = appContext;
        this.view = view;
        this.activity = activity;
        this.bidData = bidData;
    }

    @Override
    public final void run() {
        ads_mobile_sdk.a63 self = this.object;
        ads_mobile_sdk.ub3 collector = self.g;
        collector.getClass();
        // Providers fill a separate map, so they see none of the entries already in params; putAll
        // then overwrites any matching keys.
        HashMap local = new HashMap<>();
        for (ParamsProvider provider : (Set<ParamsProvider>) collector.a) {
            provider.addParams(local);
        }
        HashMap params = this.params;
        params.putAll(local);
        self.a(params);
        // These puts come after self.a, so that call runs without them, and they replace any
        // provider value under the same keys.
        params.put("f", "c");
        params.put("ctx", this.appContext);
        params.put("view", this.view);
        params.put("act", this.activity);
        params.put("bds", this.bidData);
    }
}
