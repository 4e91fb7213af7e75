/*
 * Wraps a FileOutputStream as an output stream and keeps the File passed with it, which getFile
 * returns for FileProvider2 callers.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileOutputSink extends OutputStreamWrapper implements FileProvider2 {
   public final FileOutputStream stream;
   public final File file;

   public FileOutputSink(FileOutputStream stream, File file) {
      super(stream);
      this.stream = stream;
      this.file = file;
   }

   @Override
   public final File getFile() {
      return this.file;
   }
}
