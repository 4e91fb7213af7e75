/*
 * Extractor that turns the whole input into one sample on a single track. c peeks the first length
 * bytes and compares G() of them with expectedValue. f sets up the track with a format whose two
 * fields both come from language, then moves to state 1. b streams input into the track in chunks
 * of up to 1024 bytes, and d restarts the count on seek.
 */
package unnamed;

public final class SimpleExtractor implements k64 {
   public final int expectedValue;
   public final int length;
   public final String language;
   public m64 output;
   public gyb trackOutput;
   public int bytesRead;
   public byte state;

   public SimpleExtractor(int expectedValue, int length, String language) {
      this.expectedValue = expectedValue;
      this.length = length;
      this.language = language;
   }

   @Override
   public boolean c(l64 input) {
      int length = this.length;
      int expectedValue = this.expectedValue;
      boolean valid;
      // Both constructor values must differ from -1; the result goes to o39.t.
      if (expectedValue != -1 && length != -1) {
         valid = true;
      } else {
         valid = false;
      }

      o39.t(valid);
      hk8 buffer = new hk8(length);
      byte[] data = buffer.a;
      m53 peekInput = (m53)input;
      peekInput.d(data, 0, length, false);
      boolean matches;
      if (buffer.G() == expectedValue) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }

   @Override
   public void f(m64 output) {
      this.output = output;
      gyb track = output.n(1024, 4);
      this.trackOutput = track;
      oo4 formatBuilder = new oo4();
      String language = this.language;
      formatBuilder.n = vh7.l(language);
      formatBuilder.o = vh7.l(language);
      track.g(new po4(formatBuilder));
      this.output.j();
      this.output.q(new yka());
      this.state = 1;
   }

   @Override
   public int b(l64 input, cf4 position) {
      // state is 0 before f runs, 1 while reading and 2 once the sample is written; any value
      // other than 1 or 2 goes to unexpectedState.
      byte state = this.state;
      if (state != 1) {
         if (state == 2) {
            return -1;
         }
         SerializationHelper.unexpectedState();
         return 0;
      }

      // The whole input is written out as one sample once the end is reached.
      int read = this.trackOutput.c(input, 1024, true);
      // Example: if reads return 1024, 1024 and 452 bytes and then -1, one sample of 2500 bytes at
      // time 0 is written.
      if (read == -1) {
         this.state = 2;
         this.trackOutput.a(0L, 1, this.bytesRead, 0, null);
         this.bytesRead = 0;
         return 0;
      }

      this.bytesRead += read;
      return 0;
   }

   @Override
   public void d(long position, long timeUs) {
      // Seeking to position 0, or any seek while still reading, restarts the count; once the
      // sample is written, a non-zero seek leaves state 2.
      if (position == 0L || this.state == 1) {
         this.state = 1;
         this.bytesRead = 0;
      }

   }

   @Override
   public void a() {
   }
}
