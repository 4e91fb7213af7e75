package com.taltator.addapptr.ad;

import android.app.Activity;
import android.view.View;

import com.taltator.addapptr.BannerSize;
import com.taltator.addapptr.module.TargetingInformation;

/**
 * Stand-in for the older AATKit BannerAd base class (the AddApptr ad SDK, package renamed; not
 * served): what the in-tree AdColonyBanner calls. The notify* calls only record the last outcome.
 */
public abstract class BannerAd {
    public static class CustomSize {
        public final int width;
        public final int height;

        public CustomSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private boolean loaded;
    private String failureMessage;

    public boolean load(Activity activity, String key, BannerSize size, TargetingInformation targetingInformation) {
        loaded = false;
        failureMessage = null;
        return true;
    }

    public final void unload() {
        unloadInternal();
    }

    protected abstract void unloadInternal();

    public abstract View getBannerView();

    public CustomSize getCustomSize() { return null; }

    public boolean isLoaded() { return loaded; }

    public String getFailureMessage() { return failureMessage; }

    protected void notifyListenerThatAdWasLoaded() { loaded = true; }

    protected void notifyListenerThatAdFailedToLoad(String message) { failureMessage = message; }

    protected void notifyListenerThatAdWasClicked() {}

    protected void notifyListenerPauseForAd() {}
}
