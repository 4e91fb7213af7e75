package se.velrivik.livescore.bitmaps;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Bitmap shapes used for player photos, flags and logos: circle crops (optionally inside a border
 * ring) and a crop of the bottom edge, plus the Picasso transformations that apply them.
 */
public final class BitmapModifier {

	private BitmapModifier() {
	}

	/**
	 * The largest centred circle of the bitmap, on a transparent square whose side is the
	 * bitmap's shorter side.
	 */
	public static Bitmap getRoundBitmap(Bitmap source) {
		int size = Math.min(source.getWidth(), source.getHeight());
		return getRoundBitmapWithBorder(size, size, source, 0, Color.TRANSPARENT);
	}

	/**
	 * A width x height bitmap holding a circle of the source (scaled to fit) inside a ring of
	 * the given stroke width and colour. A stroke of 0 or less gives no ring.
	 */
	public static Bitmap getRoundBitmapWithBorder(int width, int height, Bitmap source, int stroke, int strokeColor) {
		int size = Math.min(width, height);
		int border = Math.max(stroke, 0);
		int inner = Math.max(size - 2 * border, 1);

		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		float cx = width / 2f;
		float cy = height / 2f;

		if (border > 0) {
			Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			ringPaint.setColor(strokeColor);
			canvas.drawCircle(cx, cy, size / 2f, ringPaint);
		}

		// centre-crop the source to a square, scaled to the inner circle
		int side = Math.min(source.getWidth(), source.getHeight());
		Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
		Bitmap scaled = Bitmap.createScaledBitmap(square, inner, inner, true);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		BitmapShader shader = new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		android.graphics.Matrix matrix = new android.graphics.Matrix();
		matrix.setTranslate(cx - inner / 2f, cy - inner / 2f);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		canvas.drawCircle(cx, cy, inner / 2f, paint);

		if (scaled != square) {
			scaled.recycle();
		}
		if (square != source) {
			square.recycle();
		}
		return output;
	}

	/** Picasso transformation: the centred circle of the image. */
	public static class RoundBitmapTransform implements Transformation {
		@Override
		public Bitmap transform(Bitmap source) {
			Bitmap result = getRoundBitmap(source);
			if (result != source) {
				source.recycle();
			}
			return result;
		}

		@Override
		public String key() {
			return "round";
		}
	}

	/** Picasso transformation: the centred circle of the image inside a thin white ring. */
	public static class RoundBitmapTransformWithBorder implements Transformation {
		@Override
		public Bitmap transform(Bitmap source) {
			int size = Math.min(source.getWidth(), source.getHeight());
			Bitmap result = getRoundBitmapWithBorder(size, size, source, Math.max(1, size / 20), Color.WHITE);
			source.recycle();
			return result;
		}

		@Override
		public String key() {
			return "roundWithBorder";
		}
	}

	/** Picasso transformation for big flags: the centred circle inside a wider white ring. */
	public static class BigFlagBorderTransformation implements Transformation {
		@Override
		public Bitmap transform(Bitmap source) {
			int size = Math.min(source.getWidth(), source.getHeight());
			Bitmap result = getRoundBitmapWithBorder(size, size, source, Math.max(2, size / 10), Color.WHITE);
			source.recycle();
			return result;
		}

		@Override
		public String key() {
			return "bigFlagBorder";
		}
	}

	/**
	 * Picasso transformation that cuts the given number of pixels off the bottom of the image.
	 * An image no taller than that is left as it is.
	 */
	public static class CropBottomTransform implements Transformation {
		private final int cropHeight;

		public CropBottomTransform(int cropHeight) {
			this.cropHeight = cropHeight;
		}

		@Override
		public Bitmap transform(Bitmap source) {
			if (cropHeight <= 0 || source.getHeight() <= cropHeight) {
				return source;
			}
			Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight() - cropHeight);
			if (result != source) {
				source.recycle();
			}
			return result;
		}

		@Override
		public String key() {
			return "cropBottom" + cropHeight;
		}
	}
}
