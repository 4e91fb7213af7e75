/*
 * Implements vf3's dispose() as a tagged release action. The kind byte fixed at construction picks
 * how the single target is torn down, and the target is cast to the matching type. Kinds 0 and 7
 * dismiss a dialog and then dispose its layout. Kind 1 removes a view from its window manager, and
 * kind 2 finishes an action mode. Kinds 3 and 5 skip a null resource. Any kind outside 0 to 9
 * destroys an AdWebView. If the target does not match the kind, the cast throws
 * ClassCastException.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

public final class DisposableWrapper implements vf3 {

    // Selects which kind of target is released in dispose()
    public final byte kind;
    public final Object target;

    public DisposableWrapper(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        byte kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((SheetDialog) obj).dismiss();
                FrameDecorator frameDecorator = ((SheetDialog) obj).dialogLayout;
                frameDecorator.dispose();
                break;
            case 1:
                PositionState positionState = (PositionState) obj;
                positionState.dispose();
                // The wrapped-composition tag is cleared before removeViewImmediate detaches the
                // view synchronously.
                positionState.setTag(R.id.wrapped_composition_tag, null);
                positionState.windowManager.removeViewImmediate(positionState);
                break;
            case 2:
                ActionModeToolbar toolbar = (ActionModeToolbar) obj;
                ToolbarCallback toolbarCallback = toolbar.callback;
                TaggedDispatcher2 taggedDispatcher2 = toolbarCallback.listener;
                if (taggedDispatcher2 != null) {
                    // The listener call happens before the callback is cleared, and only when a
                    // listener is set.
                    taggedDispatcher2.addListener();
                }
                toolbarCallback.clear();
                ActionMode actionMode = toolbar.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // Clearing the field means a second dispose does not finish the same action mode
                // again.
                toolbar.actionMode = null;
                break;
            case 3:
                // The handle may be null, and then nothing is closed.
                RowHandle handle = (RowHandle) ((Row) obj).resource.getValue();
                if (handle != null) {
                    handle.close();
                    break;
                }
                break;
            case 4:
                ((SelectionController) obj).dispose();
                break;
            case 5:
                PoolEntry poolEntry = (PoolEntry) obj;
                // Unlike the other cases, this one allows a null target.
                if (poolEntry != null) {
                    poolEntry.release();
                    break;
                }
                break;
            case 6:
                LayoutListenerRegistration registration = (LayoutListenerRegistration) obj;
                View view = registration.view;
                // The global layout listener is removed only while the listening flag is set, and
                // the flag is reset so it is not removed twice. The attach-state listener is
                // removed every time.
                if (registration.listening) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(registration);
                    registration.listening = false;
                }
                view.removeOnAttachStateChangeListener(registration);
                break;
            case 7:
                ((FullScreenDialog) obj).dismiss();
                FrameDecorator frameDecorator2 = ((FullScreenDialog) obj).dialogLayout;
                frameDecorator2.dispose();
                break;
            case 8:
                VisibilityState visibilityState = (VisibilityState) obj;
                visibilityState.cancel();
                visibilityState.visible.setValue(Boolean.FALSE);
                break;
            case 9:
                ((d14) ((ExoPlayer) obj)).D();
                break;
            // Any kind outside 0 to 9, negative values included, ends up here.
            default:
                ((AdWebView) obj).destroy();
                break;
        }
    }
}
