package se.velrivik.livescore.misc;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked image's uri (PeasyActivity decodes the file at that path when the uri itself is
 * not one): a file uri's own path, a content uri's media data column; null when neither gives one.
 */
public final class GetPathFromUri {

	private GetPathFromUri() {
	}

	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if (!"content".equalsIgnoreCase(uri.getScheme())) {
			return null;
		}
		String[] projection = {MediaStore.Images.Media.DATA};
		try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				return column < 0 ? null : cursor.getString(column);
			}
		} catch (SecurityException | IllegalArgumentException e) {
			ForzaLogger.logError("GetPathFromUri", e.getMessage());
		}
		return null;
	}
}
