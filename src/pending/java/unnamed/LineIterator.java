/*
 * Reads lines lazily, one ahead. hasNext reads and caches the next line and sets eof once readLine
 * returns null. next hands out the cached line and clears the cache, so calling hasNext more than
 * once does not skip lines.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

/**
 * An iterator over the lines read with [BufferedReader.readLine].
 */
public final class LineIterator implements Iterator, ListIteratorMarker {

   /**
    * Its source must be a BufferedReader, because it is cast on every read.
    */
   public final BuiltSequence reader;
   public String nextLine;
   /**
    * Once eof is set, the reader is never read again.
    */
   public boolean eof;


   public LineIterator(BuiltSequence reader) {
      super();
      this.reader = reader;
   }

   @Override
   public boolean hasNext() {
      try {
         String line = this.nextLine;
         if(line == null && !this.eof) {
            line = ((BufferedReader)this.reader.source).readLine();
            this.nextLine = line;
            if(line == null) {
               this.eof = true;
            }
         }

         return line != null;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public Object next() {
      // next calls hasNext itself, so it works without an earlier hasNext call.
      if(this.hasNext()) {
         String line = this.nextLine;
         this.nextLine = null;
         line.getClass();
         return line;
      }

      Errors.throwNoSuchElement();
      return null;
   }

   // Rethrows a checked exception such as IOException without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
