package com.taltator.addapptr.internal.ad;

import android.view.View;

/** Stand-in for AATKit's internal BannerAd (the AddApptr ad SDK, package renamed; not served): an ad with a view, and the size it asks for instead of its config's (none unless an adapter gives one). */
public abstract class BannerAd extends Ad {
    public static class CustomSize {
        private final int width;
        private final int height;
        private final boolean dimensionsInPixels;

        public CustomSize(int width, int height, boolean dimensionsInPixels) {
            this.width = width;
            this.height = height;
            this.dimensionsInPixels = dimensionsInPixels;
        }

        public int getWidth() { return width; }

        public int getHeight() { return height; }

        public boolean areDimensionsInPixels() { return dimensionsInPixels; }
    }

    public abstract View getBannerView();

    public CustomSize getCustomSize() { return null; }
}
