/*
 * Wraps an input stream and carries a list of guard objects beside it. Each read forwards to the
 * wrapped stream. When that read did not reach end of stream (-1), it walks the guard list and
 * throws through HashHelper.unexpectedElement if the list has any element. close walks the same
 * list to decide whether the wrapped stream gets closed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class GuardedInputStream extends StreamWrapper {

   public final ArrayList guards;

   public GuardedInputStream(InputStream inputStream, ArrayList arrayList) {
      super(inputStream);
      this.guards = arrayList;
   }

   public static GuardedInputStream wrap(InputStream stream, ArrayList guards) {
      ArrayList active = new ArrayList();
      Iterator iterator = guards.iterator();
      if (iterator.hasNext()) {
         throw HashHelper.unexpectedElement(iterator);
      } else {
         if (!active.isEmpty()) {
            GuardedInputStream wrapped = new GuardedInputStream(stream, active);
            return wrapped;
         } else {
            return null;
         }
      }
   }

   @Override
   public final void close() {
      try {
         Iterator iterator = this.guards.iterator();

         while(iterator.hasNext()) {
            Object guard = iterator.next();
            if (guard != null) {
               io.sentry.i2.d();
               return;
            }

            try {
            } catch (Throwable ignored) {
               continue;
            }
         }

         super.close();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final int read() throws IOException {
      int read = in.read();
      // At end of stream, -1 is returned at once and the guards are not examined.
      if (read != -1) {
         Iterator iterator = this.guards.iterator();
         if (iterator.hasNext()) {
            throw HashHelper.unexpectedElement(iterator);
         }
      }
      return read;
   }

   @Override
   public final int read(byte[] buffer) throws IOException {
      // This follows the same rule as read(); the count or -1 comes straight from the wrapped
      // stream.
      int read = in.read(buffer);
      if (read != -1) {
         Iterator iterator = this.guards.iterator();
         if (iterator.hasNext()) {
            throw HashHelper.unexpectedElement(iterator);
         }
      }
      return read;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int read = in.read(buffer, offset, length);
      if (read != -1) {
         Iterator iterator = this.guards.iterator();
         if (iterator.hasNext()) {
            throw HashHelper.unexpectedElement(iterator);
         }
      }
      return read;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown as it is, with no
      // wrapping.
      throw (T) thrown;
   }
}
