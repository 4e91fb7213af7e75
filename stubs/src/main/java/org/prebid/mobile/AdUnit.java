package org.prebid.mobile;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk, not served): an ad unit. No Prebid server is reached: fetchDemand answers NO_BIDS. */
public abstract class AdUnit {
    private final String configId;
    private final Map<String, String> extData = new HashMap<>();

    protected AdUnit(String configId) {
        this.configId = configId;
    }

    public String getConfigId() { return configId; }

    public void addExtData(String key, String value) { extData.put(key, value); }

    public Map<String, String> getExtData() { return extData; }

    public void fetchDemand(Object adObject, OnCompleteListener listener) {
        listener.onComplete(ResultCode.NO_BIDS);
    }
}
