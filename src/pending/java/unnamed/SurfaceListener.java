/*
 * Forwards surface events from both SurfaceHolder and TextureView to one renderer. A new surface
 * is passed to P. Every size change goes through B. Destruction resets the size to 0 by 0.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceListener implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final d14 renderer;

    public SurfaceListener(d14 renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // Wrapping the texture in a Surface lets both view types hand P the same kind of object.
        // Only this path also keeps the surface in field T.
        Surface surface = new Surface(surfaceTexture);
        d14 renderer = this.renderer;
        renderer.P(surface);
        renderer.T = surface;
        renderer.B(i, i2);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        d14 renderer = this.renderer;
        renderer.P((Surface) null);
        renderer.B(0, 0);
        // Returning true lets TextureView release the SurfaceTexture itself once this callback
        // returns.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.renderer.B(i, i2);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // The format argument is ignored; only width and height reach B.
        this.renderer.B(i2, i3);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        d14 renderer = this.renderer;
        // Holder surfaces reach P only while the renderer's W flag is set. The size reset in
        // surfaceDestroyed runs either way.
        if (renderer.W) {
            renderer.P(surfaceHolder.getSurface());
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        d14 renderer = this.renderer;
        if (renderer.W) {
            renderer.P((Surface) null);
        }
        renderer.B(0, 0);
    }
}
