package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads drawables the same way on every API level (vector drawables included), themed by the
 * given context.
 */
public final class DrawableLoader {

	private DrawableLoader() {
	}

	@Nullable
	public static Drawable getDrawable(Context context, @DrawableRes int id) {
		return AppCompatResources.getDrawable(context, id);
	}
}
