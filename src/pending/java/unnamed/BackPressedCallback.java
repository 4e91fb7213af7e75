/*
 * Routes system back events to one of several targets. The byte kind chooses how target is cast
 * and which of its methods runs. Kind 0 wraps a PredictiveBackHandler and is the only kind that
 * reacts to back started, progressed and cancelled. Kinds 1 to 5 drive specific SDK activities,
 * and any other kind invokes a BackPressedAction with this callback. The general constructor
 * passes true to the parent, while the PredictiveBackHandler constructor passes false.
 */
package unnamed;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import io.intercom.android.sdk.activities.IntercomNoteActivity;
import io.intercom.android.sdk.activities.IntercomSheetActivity;
import io.intercom.android.sdk.lightbox.LightBoxActivity;
import io.intercom.android.sdk.post.IntercomPostActivity;

public final class BackPressedCallback extends BackHandlerCallback {
    /**
     * Must match the runtime type of target; a mismatch throws ClassCastException only when an
     * event arrives, not at construction.
     */
    public final byte kind;
    public final Object target;

    public BackPressedCallback(Object target, byte kind) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                ((PredictiveBackHandler) this.target).onBackPressed();
                return;
            case 1:
                IntercomCarouselActivity this_onCreate = (IntercomCarouselActivity) this.target;
                // Acts only when the checked state reports dismissible, passing the back-button
                // reason string; otherwise nothing happens.
                if (this_onCreate.J.f.isDismissible()) {
                    this_onCreate.E("from_android_back_button");
                }
                return;
            case 2:
                IntercomNoteActivity this_$receiver = (IntercomNoteActivity) this.target;
                this_$receiver.B.getClass();
                IntercomHelper.fadeOutDecorView(this_$receiver);
                this_$receiver.J.closedInAppFromFull(this_$receiver.F, this_$receiver.C.getId());
                return;
            case 3:
                IntercomPostActivity this_$receiver2 = (IntercomPostActivity) this.target;
                int $i$f$onBackPressed = IntercomPostActivity.E;
                // finish runs whether or not the E() check passes; only the closedInAppFromFull
                // report depends on it.
                if (this_$receiver2.E()) {
                    this_$receiver2.C().g().closedInAppFromFull(this_$receiver2.B(), this_$receiver2.D().getId());
                }
                this_$receiver2.finish();
                return;
            case 4:
                IntercomSheetActivity this_onCreate2 = (IntercomSheetActivity) this.target;
                // When D reports it can go back, goBack is called on it; otherwise B() runs
                // instead.
                if (this_onCreate2.D.canGoBack()) {
                    this_onCreate2.D.goBack();
                } else {
                    this_onCreate2.B();
                }
                return;
            case 5:
                LightBoxActivity this_handleOnBackPressed = (LightBoxActivity) this.target;
                this_handleOnBackPressed.B();
                return;
            default:
                // Any kind other than 0 to 5, negative bytes included, lands here, so target must
                // then be a BackPressedAction.
                BackPressedAction $tmp0 = (BackPressedAction) this.target;
                $tmp0.invoke(this);
        }
    }

    @Override
    public void handleOnBackStarted(BackEventData backEvent) {
        // Only kind 0 forwards this event; every other kind returns without doing anything, and
        // the same holds for the progressed and cancelled handlers below.
        switch (this.kind) {
            case 0:
                ((PredictiveBackHandler) this.target).onBackStarted();
                return;
            default:
        }
    }

    @Override
    public void handleOnBackProgressed(BackEventData backEvent) {
        switch (this.kind) {
            case 0:
                ((PredictiveBackHandler) this.target).onBackProgressed(backEvent);
                return;
            default:
        }
    }

    @Override
    public void handleOnBackCancelled() {
        switch (this.kind) {
            case 0:
                ((PredictiveBackHandler) this.target).onBackCancelled();
                return;
            default:
        }
    }

    /**
     * Used for predictive back: sets kind 0 and passes false instead of true to the parent.
     */
    public BackPressedCallback(PredictiveBackHandler viewCameraAnimHelper) {
        super(false);
        this.kind = 0;
        this.target = viewCameraAnimHelper;
    }
}
