/*
 * Function0 whose action is chosen by the order of its constructor arguments. With the presenter
 * first, it marks the ad view visible and returns Unit. With the view first, it returns a progress
 * label comparing the view's visible time with the time the presenter requires.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Function0 {
    public final byte actionKind;
    public final AdViewBase pageWindow;
    public final AdPresenter visibilityTracker;

    public ActionRunnable(AdViewBase adView, AdPresenter adPresenter) {
        // Kind 1 is the label builder, reached through the view-first constructor.
        this.actionKind = (byte) 1;
        this.pageWindow = adView;
        this.visibilityTracker = adPresenter;
    }

    public ActionRunnable(AdPresenter adPresenter, AdViewBase adView) {
        this.actionKind = (byte) 0;
        this.visibilityTracker = adPresenter;
        this.pageWindow = adView;
    }

    @Override
    public final Object invoke() {
        byte b = this.actionKind;
        AdPresenter adPresenter = this.visibilityTracker;
        AdViewBase adView = this.pageWindow;
        switch (b) {
            case 0:
                adPresenter.markVisible(adView);
                return Unit.INSTANCE;
            default:
                // Returns a String instead of Unit, shaped like "Visible (visible/required)", with
                // both durations formatted by Duration.format.
                return HashHelper.concat("\u23f3\ufe0f Visible (", Duration.format(adView.visibleTime), "/", Duration.format(adPresenter.requiredTime(adView)), ")");
        }
    }
}
