/*
 * Streams the bytes of a bundled app asset through the base data source's open, read and close
 * cycle. open turns the request's URI into an asset path, skips to the requested position and
 * works out how many bytes are left. read hands out at most that many and counts them down, and
 * close releases the stream. The base class callbacks fire in order: initializing, started, one
 * per successful read, then ended.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * A data source for reading data from an application's assets.
 */
public final class AssetDataSource extends AbstractDataSource {

  public final AssetManager assets;

  public Uri uri;
  public InputStream inputStream;
  /**
   * Bytes the request still allows, or -1 when the length is unknown and reads run until the
   * stream ends.
   */
  public long bytesRemaining;
  /**
   * Set only after open succeeds, so close reports a transfer end only for a transfer that was
   * started.
   */
  public boolean opened;

  public AssetDataSource(Context context) {
    super(/* isNetwork= */ false);
    assets = context.getAssets();
  }

  @Override
  public final long open(DataRequest dataSpec) throws AssetDataSource$AssetDataSourceException {
    try {
      Uri uri = dataSpec.uri;
      long position = dataSpec.position;
      this.uri = uri;

      String path = uri.getPath();
      Objects.requireNonNull(path);
      // Asset paths are relative to the assets root.
      if (path.startsWith("/android_asset/")) {
        // Drops the 15-character prefix, so /android_asset/clips/a.mp4 becomes clips/a.mp4.
        path = path.substring(15);
      } else if (path.startsWith("/")) {
        path = path.substring(1);
      }

      onTransferInitializing();
      InputStream inputStream = assets.open(path, AssetManager.ACCESS_RANDOM);
      this.inputStream = inputStream;

      // A short skip count is treated as the position lying past the asset's end.
      long skipped = inputStream.skip(position);
      if (skipped < position) {
        // The requested position lies past the end of the asset (2008: position out of range).
        throw new AssetDataSource$AssetDataSourceException(2008, null);
      }

      if (dataSpec.length != -1) {
        bytesRemaining = dataSpec.length;
      } else {
        bytesRemaining = inputStream.available();
        if (bytesRemaining == Integer.MAX_VALUE) {
          // available() can't tell the real length here, so treat it as unknown.
          bytesRemaining = -1;
        }
      }
    } catch (AssetDataSource$AssetDataSourceException e) {
      // Rethrown unchanged so the range error keeps its own code instead of being wrapped by the
      // handler below.
      throw e;
    } catch (IOException e) {
      // 2005: file not found, 2000: unspecified I/O error.
      throw new AssetDataSource$AssetDataSourceException(e instanceof FileNotFoundException
        ? 2005
        : 2000, e);
    }

    opened = true;
    onTransferStarted(dataSpec);
    return bytesRemaining;
  }

  @Override
  public final void close() throws AssetDataSource$AssetDataSourceException {
    uri = null;
    try {
      InputStream inputStream = this.inputStream;
      if (inputStream != null) {
        inputStream.close();
      }
    } catch (IOException e) {
      throw new AssetDataSource$AssetDataSourceException(2000, e);
    } finally {
      // Cleared in finally, so a close that throws still drops the stream and still ends a started
      // transfer.
      this.inputStream = null;
      if (opened) {
        opened = false;
        onTransferEnded();
      }
    }
  }

  @Override
  public final Uri getUri() {
    return uri;
  }

  @Override
  public final int read(byte[] buffer, int offset, int readLength) throws AssetDataSource$AssetDataSourceException {
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return -1;
    }

    int bytesRead;
    try {
      // Caps the read at the remaining count: with 1000 bytes left and a request for 4096, only
      // 1000 are asked for. The result is never above readLength, so the cast to int cannot
      // overflow.
      int bytesToRead = bytesRemaining == -1
        ? readLength
        : (int) Math.min(bytesRemaining, readLength);
      InputStream inputStream = this.inputStream;
      String label = MediaUtils.label;
      bytesRead = inputStream.read(buffer, offset, bytesToRead);
    } catch (IOException e) {
      throw new AssetDataSource$AssetDataSourceException(2000, e);
    }
    if (bytesRead == -1) {
      return -1;
    }

    // An unknown length stays -1, so later reads are never limited.
    if (bytesRemaining != -1) {
      bytesRemaining -= bytesRead;
    }
    onBytesTransferred(bytesRead);
    return bytesRead;
  }
}
