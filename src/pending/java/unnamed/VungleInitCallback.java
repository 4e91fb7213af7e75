/*
 * Connects an SDK init listener to an initialization observer: a failure passes the error's text
 * to the observer, and a success resumes a waiting continuation with Unit.
 */
package unnamed;

import com.google.ads.mediation.vungle.VungleMediationAdapter;

import kotlin.Unit;

public final class VungleInitCallback implements SdkInitListener {
    public final InitializationObserver listener;

    public VungleInitCallback(InitializationObserver listener) {
        this.listener = listener;
    }

    @Override
    public final void onInitFailed(InitError error) {
        io.sentry.android.core.w1.e(VungleMediationAdapter.TAG, error.toString());
        ((ads_mobile_sdk.h61) this.listener).onInitializationFailed(error.toString());
    }

    @Override
    public final void onInitSucceeded() {
        ads_mobile_sdk.h61 callback = (ads_mobile_sdk.h61) this.listener;
        // getAndSet(true) tests and sets the flag in one step, so when it returns true the method
        // exits without resuming the continuation again.
        if (callback.a.getAndSet(true)) {
            return;
        }
        ResumeTarget continuation = callback.b;
        OutcomeCompanion companion = Outcome.Companion;
        continuation.resumeWith(new ads_mobile_sdk.xu0(Unit.INSTANCE));
    }
}
