/*
 * Copies this style's fields onto a platform Notification.BigPictureStyle wrapped around the
 * builder's Notification.Builder. On API 31 and later the big picture goes through as a platform
 * icon. Earlier platforms need a Bitmap, which is only produced when d() returns 1; the branch on
 * picture.a either casts the stored object or draws a circular crop. The large icon, the summary
 * text and, on 31+, the expanded-summary flag are then applied in that order.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends NotificationStyle {
	public IconCompat bigPicture;
	public IconCompat bigLargeIcon;
	/**
	 * When true, the expanded view's large icon is overridden; a null bigLargeIcon is sent as an
	 * explicit null Bitmap rather than skipping the call.
	 */
	public boolean showBigLargeIcon;
	/**
	 * Only read on API 31 and later, where it is passed to BigPictureApi.setShowBigLargeIcon.
	 */
	public boolean expandedSummary;

	@Override
	public final void buildStyle(ParsedResourceHolder builder) {
		Notification.BigPictureStyle wrapped = new Notification.BigPictureStyle((Notification.Builder) builder.builder);
		wrapped = wrapped.setBigContentTitle(this.bigTitle);
		if (bigPicture != null) {
			if (Build.VERSION.SDK_INT >= 31) {
				Context context = (Context) builder.context;
				wrapped = wrapped.bigPicture(MediaUtils.toPlatformIcon(this.bigPicture, context));
			} else if (bigPicture.d() == 1) {
				IconCompat picture = this.bigPicture;
				Bitmap bitmap;
				if (picture.a == -1) {
					bitmap = picture.b instanceof Bitmap ? (Bitmap) picture.b : null;
				} else if (picture.a == 1) {
					bitmap = (Bitmap) picture.b;
				} else if (picture.a == 5) {
					// Crop the source into a centered circle with a soft shadow
					Bitmap source = (Bitmap) picture.b;
					// The output square's side is two thirds of the shorter source edge; a 300x240
					// source gives 160.
					int size = (int) ((float) Math.min(source.getWidth(), source.getHeight()) * 0.6666667f);
					Bitmap dest = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(dest);
					Paint paint = new Paint(3);
					float offset = 0.5f * (float) size;
					// Circle centre is half the side and the radius is slightly smaller; for size
					// 160 that is centre 80 and radius about 73.3.
					float radius = (float) 0.9166667f * offset;
					// Colour 0 makes both circles invisible, so these two draws only cast the
					// offset and centred shadows beneath the picture.
					paint.setColor(0);
					paint.setShadowLayer((float) 0.010416667f * (float) size, 0.0f, 0.020833334f * (float) size, 1023410176);
					canvas.drawCircle(offset, offset, radius, paint);
					paint.setShadowLayer((float) 0.010416667f * (float) size, 0.0f, 0.0f, 503316480);
					canvas.drawCircle(offset, offset, radius, paint);
					paint.clearShadowLayer();
					paint.setColor(-16777216);
					Shader mShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
					Matrix matrix = new Matrix();
					// Shifts the shader so the middle of the source lands under the square; for
					// 300x240 and size 160 the shift is -70, -40.
					matrix.setTranslate(-(source.getWidth() - size) / 2.0f, -(source.getHeight() - size) / 2.0f);
					mShader.setLocalMatrix(matrix);
					paint.setShader(mShader);
					canvas.drawCircle(offset, offset, radius, paint);
					// Detaches the canvas from dest before the bitmap is handed to the style.
					canvas.setBitmap(null);
					bitmap = dest;
				} else {
					// Any other value goes to the failure helper, and the method returns before
					// the large icon and summary are set.
					TinkSerializers.failStateSingle(picture, "called getBitmap() on ");
					return;
				}
				wrapped = wrapped.bigPicture(bitmap);
			}
		}
		if (showBigLargeIcon) {
			if (this.bigLargeIcon == null) {
				wrapped.bigLargeIcon((Bitmap) null);
			} else {
				wrapped.bigLargeIcon(MediaUtils.toPlatformIcon(this.bigLargeIcon, (Context) builder.context));
			}
		}
		if (this.showSummary) {
			wrapped.setSummaryText(this.summaryText);
		}
		if (Build.VERSION.SDK_INT >= 31) {
			BigPictureApi.setShowBigLargeIcon(wrapped, this.expandedSummary);
			BigPictureApi.setBigLargeIconTitle(wrapped, null);
		}
	}
}
