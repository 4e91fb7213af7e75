/*
 * Serves bundled app assets as file descriptors through content URIs under contentUri. Only
 * openAssetFile does work: it turns the URI path into an asset name. The query, insert, update,
 * delete and type methods return null or 0. A missing image under flags/big is replaced by a
 * default flag, and any other missing asset becomes FileNotFoundException.
 */
package se.velrivik.livescore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public class AssetsProvider extends ContentProvider {
    private AssetManager assetManager;

    public static final Uri contentUri = Uri.parse("content://se.velrivik.livescore.assets");

    @Override
    public boolean onCreate() {
        // The asset manager is cached here, so openAssetFile relies on onCreate having run first.
        assetManager = getContext().getAssets();
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        String fileName = uri.getPath().substring(1);
        try {
            return assetManager.openFd(fileName);
        } catch (IOException e) {
            // Any name containing flags/big falls back to the default big flag; if that also
            // fails, the same FileNotFoundException as for other assets is thrown.
            if (fileName != null && fileName.contains("flags/big")) {
                try {
                    return assetManager.openFd("flags/big/00default-flag-big.png");
                } catch (IOException ee) {
                    throw new FileNotFoundException("No asset found: " + uri);
                }
            } else {
                throw new FileNotFoundException("No asset found: " + uri);
            }
        }
    }
}
