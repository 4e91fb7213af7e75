/*
 * A plain holder: each setter only stores its value, and the delegate given to the constructor
 * stays fixed for the request's life.
 */
package com.taltator.addapptr;

import java.util.Set;

/** Stand-in for AATKit's BannerRequest (the AddApptr ad SDK, package renamed; not served): the sizes a banner may have. */
public class BannerRequest {
    private final Object delegate;
    private Set<BannerSize> bannerSizes;
    private BannerRequestCompletionListener completionListener;
    private boolean cancelled;
    private boolean wasUtilized;

    public BannerRequest(Object delegate) {
        this.delegate = delegate;
    }

    public Object getDelegate() { return delegate; }

    public Set<BannerSize> getBannerSizes() { return bannerSizes; }

    public void setBannerSizes(Set<BannerSize> bannerSizes) { this.bannerSizes = bannerSizes; }

    public BannerRequestCompletionListener getCompletionListener() { return completionListener; }

    public void setCompletionListener(BannerRequestCompletionListener completionListener) { this.completionListener = completionListener; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }

    public boolean getWasUtilized() { return wasUtilized; }

    public void setWasUtilized(boolean wasUtilized) { this.wasUtilized = wasUtilized; }
}
