package com.yandex.mobile.ads.banner;

/** Stand-in for Yandex Mobile Ads' banner AdSize (com.yandex.android:mobileads, not served): the sizes its callers name. */
public class AdSize {
    public static final AdSize BANNER_320x50 = new AdSize(320, 50);
    public static final AdSize BANNER_728x90 = new AdSize(728, 90);
    public static final AdSize BANNER_300x250 = new AdSize(300, 250);
    public static final AdSize BANNER_320x100 = new AdSize(320, 100);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
