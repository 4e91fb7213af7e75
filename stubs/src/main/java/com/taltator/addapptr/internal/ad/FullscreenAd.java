package com.taltator.addapptr.internal.ad;

/** Stand-in for AATKit's internal FullscreenAd (the AddApptr ad SDK, package renamed; not served): an ad shown over the screen. */
public abstract class FullscreenAd extends Ad {
    public final boolean show() {
        return showInternal();
    }

    protected abstract boolean showInternal();
}
