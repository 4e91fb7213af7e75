package com.taltator.addapptr.internal.ad;

import android.app.Activity;

import com.taltator.addapptr.BannerSize;
import com.taltator.addapptr.VASTRequestParameters;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AATKit's internal VASTAd (the AddApptr ad SDK, package renamed; not served): the
 * hooks the in-tree VAST adapters fill. No VAST server is asked: load reports no fill.
 */
public abstract class VASTAd extends FullscreenAd {

    protected abstract void putDefaultRequestParameters(Map<String, String> generalParametersMap);

    protected abstract void putGeneralRequestParametersMap(Map<String, String> generalParametersMap,
                                                           VASTRequestParameters generalRequestParams);

    protected abstract void putSDKRequestParameters(Map<String, String> params, String adId);

    protected abstract String getBaseUrl();

    /** The query parameters of url ("a=1&b=2"), in a map the caller may change. */
    protected HashMap<String, String> getParamsMap(String url) {
        HashMap<String, String> map = new HashMap<>();
        String query = url.contains("?") ? url.substring(url.indexOf('?') + 1) : url;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return map;
    }

    @Override
    public boolean load(Activity activity, String adId, BannerSize size) {
        super.load(activity, adId, size);
        notifyListenerThatAdFailedToLoad("no fill");
        return false;
    }

    @Override
    protected boolean showInternal() {
        return false;
    }

    @Override
    protected void unloadInternal() {}
}
