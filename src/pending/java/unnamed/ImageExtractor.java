/*
 * Picks one of two fixed SimpleExtractor setups from the kind byte and forwards read, sniff, seek
 * and setOutput to it unchanged; release does nothing.
 */
package unnamed;

public final class ImageExtractor implements MediaExtractor {
   public final byte kind;
   public final SimpleExtractor delegate;

   public ImageExtractor(byte kind) {
      this.kind = kind;
      // the first argument is the file signature: 0x8950 for PNG, 0x424D ("BM") for BMP
      switch (kind) {
         // Only kind 1 selects the PNG setup.
         case 1:
            this.delegate = new SimpleExtractor(35152, 2, "image/png");
            return;
         // Every other byte value, including 0 and negative ones, falls through to the BMP setup.
         default:
            this.delegate = new SimpleExtractor(16973, 2, "image/bmp");
            return;
      }
   }

   private final void releaseDefault() {
   }

   private final void releaseAlternate() {
   }

   @Override
   public final void release() {
      return;
   }

   @Override
   public final int read(ExtractorInput input, ExtractorContext context) {
      // The delegate's status code is returned as is; no state is kept here between reads.
      return delegate.read(input, context);
   }

   @Override
   public final boolean sniff(ExtractorInput input) {
      return delegate.sniff(input);
   }

   @Override
   public final void seek(long position, long timeUs) {
      delegate.seek(position, timeUs);
   }

   @Override
   public final void setOutput(TrackOutput output) {
       delegate.setOutput(output);
   }
}
