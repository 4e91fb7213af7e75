/*
 * Hosts content in a platform dialog window. It dismisses only by invoking an onDismissRequest
 * callback from its key and touch handlers, while cancel() does nothing. The constructor
 * configures the window, makes a DialogLayout the content view, attaches tags looked up from the
 * anchor view and applies the first properties. updateProperties can run again later to swap the
 * callback and reapply the secure flag, layout direction, width and outside-touch settings.
 * onTouchEvent uses pendingDismiss so that a dismissal needs both the press and the release
 * outside the content.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class SheetDialog extends BaseDialog {
    public final View anchorView;
    /**
     * Set by a press outside the content. It is cleared by a cancel, by a completed dismissal, and
     * by any press, release or cancel not handled as outside.
     */
    public boolean pendingDismiss;
    public final DialogLayout dialogLayout;
    public Function0 onDismissRequest;
    public DialogProperties properties;

    public SheetDialog(Function0 function0, DialogProperties dialogProperties, View view, LayoutDirection layoutDirection, Config3 config3, UUID uuid) {
        // The dialog context wraps the anchor view's context with a theme resource.
        super(new ContextThemeWrapper(view.getContext(), 2131886251), 0);
        this.onDismissRequest = function0;
        this.properties = dialogProperties;
        this.anchorView = view;
        Window window2 = getWindow();
        // Construction stops here when the dialog has no window, before any other setup.
        if (window2 == null) {
            StateChecks.throwIllegalState("Dialog has no window");
            throw null;
        }
        Window window3 = getWindow();
        if (window3 != null) {
            WindowManager.LayoutParams attributes = window3.getAttributes();
            attributes.type = 2;
            window3.setAttributes(attributes);
        }
        // requestFeature has to run before setContentView below, as Android requires. The
        // transparent background and centred gravity leave only the DialogLayout's content
        // visible.
        window2.requestFeature(1);
        window2.setBackgroundDrawableResource(android.R.color.transparent);
        this.properties.getClass();
        MatchUiHelper.setLightStatusBars(window2, true);
        window2.setGravity(17);
        this.properties.getClass();
        DialogLayout dialogLayout = new DialogLayout(getContext(), window2);
        this.properties.getClass();
        setTitle("");
        dialogLayout.setTag(2131362041, "Dialog:" + uuid);
        dialogLayout.setClipChildren(false);
        // The elevation is 8 units converted to pixels by config3. Clipping is off so content can
        // draw outside the layout's bounds.
        dialogLayout.setElevation(config3.toPx(8.0F));
        dialogLayout.setOutlineProvider(new DialogOutlineProvider((byte) 0));
        this.dialogLayout = dialogLayout;
        View decorView = window2.getDecorView();
        ViewGroup viewGroup = null;
        if (decorView instanceof ViewGroup) {
            viewGroup = (ViewGroup) decorView;
        }
        // Clipping is also turned off along the decor view's tree, stopping at the DialogLayout.
        if (viewGroup != null) {
            disableClipChildren(viewGroup);
        }
        setContentView(dialogLayout);
        // Three lookups from the anchor view are stored on the layout as tags under fixed resource
        // ids.
        dialogLayout.setTag(2131362943, MatchComposables.findScopeTag(view));
        dialogLayout.setTag(2131362947, ComposeTextUtils.findViewOwner(view));
        dialogLayout.setTag(2131362946, ViewUtils.findViewTreeOwner(view));
        updateProperties(this.onDismissRequest, this.properties, layoutDirection);
        BackPressedDispatcher dispatcher = getDispatcher();
        CancelHandler cancelHandler = new CancelHandler(this, (byte) 1);
        dispatcher.getClass();
        // The back callback is registered with this dialog as its lifecycle owner.
        dispatcher.addCallback(this, new BackPressedCallback(cancelHandler, (byte) 6));
    }

    public static final void disableClipChildren(ViewGroup viewGroup) {
        ViewGroup viewGroup2;
        viewGroup.setClipChildren(false);
        // Recursion stops at a DialogLayout: its own clipping is turned off, but its children keep
        // theirs.
        if (!(viewGroup instanceof DialogLayout)) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof ViewGroup) {
                    viewGroup2 = (ViewGroup) childAt;
                } else {
                    viewGroup2 = null;
                }
                if (viewGroup2 != null) {
                    disableClipChildren(viewGroup2);
                }
            }
        }
    }

    public final void updateProperties(Function0 function0, DialogProperties dialogProperties, LayoutDirection layoutDirection) {
        boolean z;
        int i;
        this.onDismissRequest = function0;
        this.properties = dialogProperties;
        ProtectionMode protectionMode = this.properties.secureFlagPolicy;
        boolean isFlagSecure = ScreenSecurity.isFlagSecure(this.anchorView);
        // Inherit copies the anchor view's secure state, while SecureOff and SecureOn force the
        // flag off or on.
        switch (protectionMode) {
            case Inherit:
                z = isFlagSecure;
                break;
            case SecureOff:
                z = false;
                break;
            case SecureOn:
                z = true;
                break;
            default:
                ErrorLogger.noWhenBranchMatched();
                return;
        }
        Window window = getWindow();
        // Only bit 8192 changes because it is also the mask. Passing 8192 sets it; -8193 has every
        // bit except 8192, so masking leaves 0 and clears it.
        window.setFlags(z ? 8192 : -8193, 8192);
        switch (layoutDirection) {
            case Ltr:
                i = 0;
                break;
            case Rtl:
                i = 1;
                break;
            default:
                ErrorLogger.noWhenBranchMatched();
                return;
        }
        DialogLayout dialogLayout = this.dialogLayout;
        // Ltr maps to 0 and Rtl to 1, the platform's layout direction values.
        dialogLayout.setLayoutDirection(i);
        boolean z2 = dialogProperties.fullWidth;
        Window window2 = dialogLayout.window;
        boolean z3 = true;
        // The window size is applied again only when it was never applied or fullWidth differs
        // from the last call; otherwise this work is skipped.
        if (!dialogLayout.widthApplied || z2 != dialogLayout.lastFullWidth || true != dialogLayout.lastFlagSet) {
            z3 = false;
        }
        dialogLayout.lastFullWidth = z2;
        dialogLayout.lastFlagSet = true;
        if (!z3) {
            int i2 = -1;
            if (z2) {
                i2 = -2;
            }
            // The width is -1 unless fullWidth is set, in which case it is -2, and the height is
            // -2. setLayout runs only if the window's width differs or no layout has been applied
            // yet.
            if (i2 != window2.getAttributes().width || !dialogLayout.widthApplied) {
                window2.setLayout(i2, -2);
                dialogLayout.widthApplied = true;
            }
        }
        // The outside-touch dismissal itself is done by onTouchEvent below, since cancel() is
        // empty.
        setCanceledOnTouchOutside(dialogProperties.dismissOnTouchOutside);
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setSoftInputMode(0);
        }
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public final void cancel() {
    }

    @Override // android.app.Dialog
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Only key code 111, released after a tracked and uncancelled press while dismissOnBack is
        // on, dismisses the dialog. Every other key goes to the base handler.
        if (this.properties.dismissOnBack && keyEvent.isTracking() && !keyEvent.isCanceled() && i == 111) {
            this.onDismissRequest.invoke();
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override // android.app.Dialog
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The base handler runs first, and its result is returned unless this method consumes the
        // event.
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        // A touch inside the content skips the outside-dismiss handling.
        insideContent:
        {
            if (this.properties.dismissOnTouchOutside) {
                DialogLayout dialogLayout = this.dialogLayout;
                dialogLayout.getClass();
                // Non-finite coordinates fail this test and count as outside. Otherwise the
                // rounded point is compared with the first child's bounds offset by the layout's
                // position. For example, left 10 and width 100 accept x from 10 to 110, so 120.4
                // rounds to 120 and counts as outside.
                if (Math.abs(motionEvent.getX()) <= Float.MAX_VALUE && Math.abs(motionEvent.getY()) <= Float.MAX_VALUE) {
                    View childAt = dialogLayout.getChildAt(0);
                    if (childAt != null) {
                        int left = childAt.getLeft() + dialogLayout.getLeft();
                        int width = childAt.getWidth() + left;
                        int top = childAt.getTop() + dialogLayout.getTop();
                        int height = childAt.getHeight() + top;
                        int roundToInt = MathUtils.roundToInt(motionEvent.getX());
                        if (left <= roundToInt && roundToInt <= width) {
                            int roundToInt2 = MathUtils.roundToInt(motionEvent.getY());
                            if (top <= roundToInt2 && roundToInt2 <= height) {
                                break insideContent;
                            }
                        }
                    }
                }
                // For an outside touch, a press (0) arms pendingDismiss and is consumed. A release
                // (1) dismisses only if armed, a cancel (3) disarms, and other actions pass
                // through.
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked != 0) {
                    if (actionMasked != 1) {
                        if (actionMasked != 3) {
                            return onTouchEvent;
                        }
                        this.pendingDismiss = false;
                        return onTouchEvent;
                    }
                    if (this.pendingDismiss) {
                        this.onDismissRequest.invoke();
                        this.pendingDismiss = false;
                        return true;
                    }
                    return onTouchEvent;
                }
                this.pendingDismiss = true;
                return true;
            }
        }
        // For a touch inside the content, or when outside touches don't dismiss, a press, release
        // or cancel disarms any pending dismissal.
        int actionMasked2 = motionEvent.getActionMasked();
        if (actionMasked2 != 0 && actionMasked2 != 1 && actionMasked2 != 3) {
            return onTouchEvent;
        }
        this.pendingDismiss = false;
        return onTouchEvent;
    }
}
