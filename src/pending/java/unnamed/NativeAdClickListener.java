package unnamed;

import android.view.View;

import org.prebid.mobile.PrebidNativeAd;

/**
 * Click listener that passes the clicked view and the stored PrebidNativeAd to one of two static
 * PrebidNativeAd handlers.
 */
public final class NativeAdClickListener implements View.OnClickListener {
    public final byte kind;
    public final PrebidNativeAd nativeAd;

    public NativeAdClickListener(PrebidNativeAd prebidNativeAd, byte b) {
        this.kind = b;
        this.nativeAd = prebidNativeAd;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to a; every other byte value goes to b.
        switch (this.kind) {
            case (byte) 0:
                PrebidNativeAd.a(this.nativeAd, view);
                return;
            default:
                PrebidNativeAd.b(this.nativeAd, view);
                return;
        }
    }
}
