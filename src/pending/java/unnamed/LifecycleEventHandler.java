/*
 * Lifecycle observer whose behaviour depends on kind. Any kind other than 0 treats owner as a
 * Fragment and cancels pending input events on its view, on ON_STOP only. Kind 0 treats owner as
 * an Option array and returns without effect when the array is empty.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public final class LifecycleEventHandler implements LifecycleObserver {
    public final byte kind;
    public final Object owner;

    public LifecycleEventHandler(Object obj, byte kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onStateChanged(CoroutineOwner source, LifecycleEvent event) {
        Object handler = owner;

        switch (this.kind) {
            case 0:
                new HashMap<>();
                Option[] presetData = (Option[]) handler;

                if (presetData.length > 0) {
                    Option presetOption = presetData[0];

                    throw null;
                }

                if (presetData.length > 0) {
                    Option presetOption = presetData[0];

                    throw null;
                }

                return;
            default:
                if (event == LifecycleEvent.ON_STOP) {
                    View view = ((Fragment) handler).mView;

                    // mView is null when the fragment has no view, and nothing is cancelled then.
                    if (view != null) {
                        view.cancelPendingInputEvents();
                    }
                }
        }

    }
}
