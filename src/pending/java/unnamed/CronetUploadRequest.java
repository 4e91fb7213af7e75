/*
 * Upload data sink tied to an HttpURLConnection. It forwards failures from the upload data
 * provider to a callback, wrapped in a CallbackExceptionImpl. Other code sets channel and
 * outputStream, and closeChannel closes the channel at most once.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.net.impl.CallbackExceptionImpl;

public final class CronetUploadRequest extends UploadDataSinkBridge {
   public WritableByteChannel channel;
   public OutputStream outputStream;
   public final UploadCallback callback;
   public final AtomicBoolean closed = new AtomicBoolean(false);
   public final HttpURLConnection connection;

   public CronetUploadRequest(UploadCallback callback, Executor executor, UploadDataProvider provider, HttpURLConnection connection, ExecutorHandle executorHandle) {
      this.callback = callback;
      // callback is assigned before super(...), so it is already set while the superclass
      // constructor runs.
      super(executor, provider, executorHandle);
      this.connection = connection;
   }

   @Override
   public final void onFailure(Exception e) {
      CallbackExceptionImpl exception = new CallbackExceptionImpl("Exception received from UploadDataProvider", e);
      this.callback.notifyError(exception);
   }

   public final void closeChannel() throws IOException {
      // compareAndSet lets only the first of several or concurrent calls close the channel. While
      // channel is still null the flag stays false, so a later call can still close it.
      if (this.channel != null && this.closed.compareAndSet(false, true)) {
         this.channel.close();
      }
   }
}
