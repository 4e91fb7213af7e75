/*
 * Latches frames from a SurfaceTexture onto its GL texture on a Handler's thread. onFrameAvailable
 * posts this object to the handler, and run later calls updateTexImage on whatever the texture
 * field holds at that moment. It skips the update when that field is null or the call throws.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class FrameTextureUpdater implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    public static final int[] eglConfigAttribs;

    public EGLContext context;
    public SurfaceTexture texture;
    public final Handler handler;
    public EGLDisplay display;
    public EGLSurface surface;
    public final int[] textureIds;

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // updateTexImage needs the texture's GL context current on the calling thread, so the work
        // is handed to the handler's thread instead of being done in the listener callback.
        handler.post(this);
    }

    @Override
    public final void run() {
        SurfaceTexture texture = this.texture;

        if (texture != null) {
            try {
                texture.updateTexImage();
            } catch (RuntimeException ignored) {
                // a failed update is skipped
            }
        }
    }

    public FrameTextureUpdater(Handler handler) {
        this.handler = handler;
        this.textureIds = new int[1];
    }

    static {
        eglConfigAttribs = new int[]{12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4, 12344};
    }
}
