/*
 * Shows composed content in a dialog window with a transparent background. The constructor
 * prepares the window and wraps the content in a DialogLayout carrying three tags found from
 * composeView. It then calls updateParameters, which callers may call again to change the dismiss
 * callback, properties, background color or layout direction. Light status and navigation bars are
 * chosen once, from the background color, and a predictive back callback is registered. Touches
 * that the base dialog reports as handled call onDismiss, while cancel does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class FullScreenDialog extends ComponentDialogBase {
    public Function0 onDismiss;
    public DialogProperties properties;

    public long backgroundColor;

    public final View composeView;

    public final DialogLayout dialogLayout;

    @Override
    public final void cancel() {
    }

    public FullScreenDialog(Function0 onDismiss, DialogProperties properties, long backgroundColor, View composeView, LayoutDirection layoutDirection, Config3 density, UUID uuid, AnimationController animationController, CoroutineScope2 scope) {
        super(new ContextThemeWrapper(composeView.getContext(), 2131886253), 0);
        Window window;
        InsetsControllerImpl insetsController;
        this.onDismiss = onDismiss;
        this.properties = properties;
        this.backgroundColor = backgroundColor;
        this.composeView = composeView;
        window = getWindow();
        // The setup below needs the window. throw null ends the branch, raising
        // NullPointerException should the helper return.
        if (window == null) {
            Preconditions.throwIllegalState("Dialog has no window");
            throw null;
        }
        window.requestFeature(1);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowSetup.setFitsSystemWindows(window, false);
        Context dialogContext = getContext();
        DialogLayout layout = new DialogLayout(dialogContext, window);
        layout.setTag(2131362041, "Dialog:" + uuid);
        layout.setClipChildren(false);
        layout.setElevation(density.toPx(8.0f));
        layout.setOutlineProvider(new DialogOutlineProvider((byte) 1));
        // Assigned before updateParameters runs, because that method sets the layout direction on
        // dialogLayout.
        this.dialogLayout = layout;
        setContentView((View) this.dialogLayout);
        // Copies three values found from composeView onto the dialog's layout, so views in the
        // dialog's own window can read the same tags.
        this.dialogLayout.setTag(2131362943, MatchComposables.findScopeTag(this.composeView));
        this.dialogLayout.setTag(2131362947, ComposeTextUtils.findViewOwner(this.composeView));
        this.dialogLayout.setTag(2131362946, ViewUtils.findViewTreeOwner(this.composeView));
        updateParameters(this.onDismiss, this.properties, this.backgroundColor, layoutDirection);
        MultiRoleHolder holder = new MultiRoleHolder(window.getDecorView());
        // Picks the insets controller by SDK level: 35 and up, 30 to 34, or older.
        if (Build.VERSION.SDK_INT >= 35) {
            insetsController = new InsetsControllerApi35(window, holder);
        } else if (Build.VERSION.SDK_INT >= 30) {
            insetsController = new InsetsControllerApi30(window, holder);
        } else {
            insetsController = new InsetsControllerLegacy(window, holder);
        }
        // Light system bars are used when the color is set and bright enough.
        this.properties.getClass();
        long color = this.backgroundColor;
        long unspecified = ColorValue.UNSPECIFIED;
        // Light bars are set only when a color is specified and its luminance is above 0.5. For
        // example, 0.7 turns them on and 0.3 turns them off.
        insetsController.setLightStatusBars(!PackedLongs.areEqual(color, unspecified) && ColorMath.luminance(color) > 0.5);
        this.properties.getClass();
        long color2 = this.backgroundColor;
        insetsController.setLightNavigationBars(!PackedLongs.areEqual(color2, unspecified) && ColorMath.luminance(color2) > 0.5);
        BackDispatcher dispatcher = getBackDispatcher();
        this.properties.getClass();
        // The callback gets the coroutine scope, the animation controller and an ActionThunk over
        // this dialog.
        dispatcher.addCallback(this, new PredictiveBackCallback(scope, animationController, new ActionThunk(this, (byte) 13)));
    }

    /**
     * Stores the new callback, properties and color, then reapplies the secure flag, layout
     * direction, window size and soft input mode. The system bar lightness is not recomputed here.
     */
    public final void updateParameters(Function0 onDismiss, DialogProperties properties, long backgroundColor, LayoutDirection layoutDirection) {
        int flags;
        Window window;
        this.onDismiss = onDismiss;
        this.properties = properties;
        this.backgroundColor = backgroundColor;
        ProtectionMode protectionMode = properties.securePolicy;
        View root = this.composeView.getRootView();
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        WindowManager.LayoutParams parentLp = (lp instanceof WindowManager.LayoutParams) ? (WindowManager.LayoutParams) lp : null;
        // Inherit copies the secure bit of the window holding composeView. When its root view has
        // no window layout params, Inherit resolves to off.
        boolean currentInherit = (parentLp != null) && (parentLp.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
        boolean shouldApply;
        switch (protectionMode) {
            case SecureOff:
                shouldApply = false;
                break;
            case SecureOn:
                shouldApply = true;
                break;
            case Inherit:
                shouldApply = currentInherit;
                break;
            default:
                // An unmatched policy returns early, skipping layout direction, size and input
                // mode.
                ErrorLogger.unexpectedBranch();
                return;
        }
        Window window2 = getWindow();
        window2.getClass();
        // 8192 is FLAG_SECURE. Under that mask, 8192 sets the bit and -8193, its complement,
        // clears it, leaving other window flags untouched.
        flags = shouldApply ? 8192 : -8193;
        window2.setFlags(flags, 8192);
        int direction;
        switch (layoutDirection) {
            case Ltr:
                direction = 0;
                break;
            case Rtl:
                direction = 1;
                break;
            default:
                ErrorLogger.unexpectedBranch();
                return;
        }
        this.dialogLayout.setLayoutDirection(direction);
        window = getWindow();
        if (window != null) {
            window.setLayout(-1, -1);
        }
        window = getWindow();
        if (window != null) {
            // The soft input mode value depends on SDK level: 30 and up, or older.
            flags = Build.VERSION.SDK_INT >= 30 ? 48 : 16;
            window.setSoftInputMode(flags);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // When the base reports the touch handled, onDismiss runs. cancel is empty here, so
        // closing is left to that callback.
        boolean result = super.onTouchEvent(event);
        if (result) {
            this.onDismiss.invoke();
        }
        return result;
    }
}
