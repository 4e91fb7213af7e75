/*
 * Static helpers for window decor flags, content capture and view outlines.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.Window;

public abstract class WindowUtils {

    /**
     * Reads the current system UI flags and writes them back with only the layout-stable bit
     * changed, so all other flags keep their values, and then passes isLight to
     * setDecorFitsSystemWindows.
     */
    public static void setLightStatusBars(Window window, boolean isLight) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();

        if (isLight) {
            // 适配系统窗口时清除 LAYOUT_STABLE 标志
            flags = flags & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            // 不适配系统窗口时设置 LAYOUT_STABLE 标志
            flags = flags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decorView.setSystemUiVisibility(flags);

        window.setDecorFitsSystemWindows(isLight);
    }

    public static void setContentCaptureImportant(View view) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }

    /**
     * The instanceof test fails only for a null path, so null raises the unsupported error instead
     * of a NullPointerException.
     */
    public static void setOutlinePath(Outline outline, PathWrapper path) {
        if (path instanceof PathWrapper) {
            outline.setPath(path.path);
        } else {
            ChaCha20Poly1305ProtoSerialization.throwUnsupported("Unable to obtain android.graphics.Path");
        }
    }

}
