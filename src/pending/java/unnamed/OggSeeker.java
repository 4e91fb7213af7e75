/*
 * Seeks within an Ogg stream by page granule positions, using a state machine that the caller
 * drives by calling seekToPosition repeatedly and reading from each byte position it returns.
 * Unless the first page already gives the total, it first jumps near the payload end and scans to
 * the last page, whose granule becomes the total and enables the seek map. startSeek then sets a
 * target and byte bounds; later calls narrow the bounds by interpolating page granules and finish
 * by walking forward page by page. A return of -1 means there is nothing to read, and lower values
 * encode a granule.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.EOFException;

public final class OggSeeker implements PageSeeker {
   /**
    * Holds the read position saved when the scan for the last page begins; the scan returns it, so
    * reading resumes there.
    */
   public long firstPayloadPageSize;
   /**
    * lowerBound and upperBound are byte offsets of the search window, each paired with the granule
    * of the page found there.
    */
   public long lowerBound;
   public long lowerBoundGranulePosition;
   public final OggPageHeader pageHeader;
   public final long payloadEndPosition;
   public final long payloadStartPosition;
   public final StreamReader streamReader;
   public long targetGranule;
   public long totalGranules;
   public long upperBound;
   public long upperBoundGranulePosition;
   public byte state;

   public OggSeeker(StreamReader streamReader, long payloadStartPosition, long payloadEndPosition, long firstPageLength, long firstPageGranulePosition, boolean lastPage) {
      boolean validRange;
      // Requires start >= 0 and end > start before anything is stored.
      if (payloadStartPosition >= 0L && payloadEndPosition > payloadStartPosition) {
         validRange = true;
      } else {
         validRange = false;
      }

      MiscUtils2.checkCondition(validRange);
      this.streamReader = streamReader;
      this.payloadStartPosition = payloadStartPosition;
      this.payloadEndPosition = payloadEndPosition;
      // When the first page spans the whole payload or is the last page, its granule is already
      // the total, so the seeker starts idle.
      if (firstPageLength != payloadEndPosition - payloadStartPosition && !lastPage) {
         this.state = 0;
      } else {
         this.totalGranules = firstPageGranulePosition;
         this.state = 4;
      }

      this.pageHeader = new OggPageHeader();
   }

   // States: 0 start, 1 read up to the last page, 2 bisect towards the target, 3 skip page by page, 4 idle.
   @Override
   public final long seekToPosition(MediaInput input) throws ParserException, EOFException {
      byte currentState = this.state;
      long endPosition = this.payloadEndPosition;
      OggPageHeader header = this.pageHeader;
      // States 1 and 3 fall through these tests: 1 to the last-page scan further down, 3 straight
      // into the page walk.
      if (currentState != 0) {
         if (currentState != 1) {
            if (currentState != 2) {
               if (currentState != 3) {
                  if (currentState == 4) {
                     return -1L;
                  }

                  SerializationHelper.fail();
                  return 0L;
               }
            } else {
               long nextSeekPosition;
               // Equal bounds mean the window is exhausted, so bisection ends.
               if (this.lowerBound == this.upperBound) {
                  nextSeekPosition = -1L;
               } else {
                  long saveOffset = input.getPosition();
                  // Searches for a page start before upperBound; if none is found, the search
                  // restarts from lowerBound, and if the input already sits there no page can
                  // exist.
                  if (!header.skipToNextPage(input, this.upperBound)) {
                     nextSeekPosition = this.lowerBound;
                     if (nextSeekPosition == saveOffset) {
                        MultiTypeFactory.throwIoExceptionFor("No ogg page can be found.");
                        return 0L;
                     }
                  } else {
                     header.populate(input, false);
                     // The header was only peeked, so resetting the peek makes later reads start
                     // again from the read position.
                     input.resetPeekPosition();
                     long target = this.targetGranule;
                     long pageGranule = header.granulePosition;
                     long granuleDistance = target - pageGranule;
                     int pageSize = header.headerSize + header.bodySize;
                     // A page at most 72000 granules before the target is close enough to hand
                     // over to the page walk; e.g. target 500000 with page granule 450000 stops
                     // here.
                     if (0L <= granuleDistance && granuleDistance < 72000L) {
                        nextSeekPosition = -1L;
                     } else {
                        // A page past the target moves the upper bound to saveOffset; a page
                        // before it moves the lower bound past that page's end.
                        if (granuleDistance < 0L) {
                           this.upperBound = saveOffset;
                           this.upperBoundGranulePosition = pageGranule;
                        } else {
                           this.lowerBound = input.getPosition() + pageSize;
                           this.lowerBoundGranulePosition = header.granulePosition;
                        }

                        long searchUpper = this.upperBound;
                        nextSeekPosition = this.lowerBound;
                        // With under 100000 bytes left, the bounds collapse, so this call returns
                        // lowerBound and the next one ends bisection.
                        if (searchUpper - nextSeekPosition < 100000L) {
                           this.upperBound = nextSeekPosition;
                        } else {
                           // Steps back one page length, or two when the target is at or before
                           // this page, then adds the interpolated offset and clamps to [lower,
                           // upper - 1]; e.g. input at 300000, a 4000-byte page with granule
                           // 600000, target 1000000 and upper 1000000/2000000: lower becomes
                           // 304000, 696000 * 400000 / 1400000 = 198857, plus 296000 gives 494857.
                           long offsetShift = pageSize * (granuleDistance <= 0L ? 2L : 1L);
                           long estimatedPosition = input.getPosition() - offsetShift;
                           long upperLimit = this.upperBound;
                           long lowerLimit = this.lowerBound;
                           nextSeekPosition = AudioUtil.constrain((upperLimit - lowerLimit) * granuleDistance / (this.upperBoundGranulePosition - this.lowerBoundGranulePosition) + estimatedPosition, lowerLimit, upperLimit - 1L);
                        }
                     }
                  }
               }

               if (nextSeekPosition != -1L) {
                  return nextSeekPosition;
               }

               this.state = 3;
            }

            // Moves lowerBound past each page whose granule does not exceed the target.
            while (true) {
               header.skipToNextPage(input, -1L);
               header.populate(input, false);
               if (header.granulePosition > this.targetGranule) {
                  input.resetPeekPosition();
                  this.state = 4;
                  // The first page beyond the target is left unread; the granule of the last page
                  // before it is encoded as its negation minus 2, e.g. 1000 gives -1002, so it
                  // cannot be mistaken for -1 or a byte position.
                  return -(this.lowerBoundGranulePosition + 2L);
               }

               input.skipFully(header.headerSize + header.bodySize);
               this.lowerBound = input.getPosition();
               this.lowerBoundGranulePosition = header.granulePosition;
            }
         }
      } else {
         // Asks the caller to jump 65307 bytes before the payload end when that lies ahead;
         // otherwise the scan runs from here on this same call.
         long position = this.firstPayloadPageSize = input.getPosition();
         this.state = 1;
         long lastPageSearchPosition = endPosition - 65307L;
         if (lastPageSearchPosition > position) {
            return lastPageSearchPosition;
         }
      }

      // Clears the header so no values from an earlier page leak into the scan.
      header.type = 0;
      header.granulePosition = 0L;
      header.segmentCount = 0;
      header.headerSize = 0;
      header.bodySize = 0;
      // Finding no page at all from here is treated as end of input.
      if (!header.skipToNextPage(input, -1L)) {
         throw new EOFException();
      }

      header.populate(input, false);
      input.skipFully(header.headerSize + header.bodySize);
      long granulePosition = header.granulePosition;
      // Stops at a page with header bit 4 set (end of stream), at the payload end, or when no
      // further page can be found or read; the last granule seen becomes the total.
      while ((header.type & 4) != 4 && header.skipToNextPage(input, -1L) && input.getPosition() < endPosition && header.populate(input, true)) {
         int pageSize = header.headerSize + header.bodySize;

         try {
            if (false) {
               throw (EOFException)null;
            }

            input.skipFully(pageSize);
         } catch (EOFException e) {
            // A page cut short by the end of input ends the scan without its granule being taken.
            break;
         }

         granulePosition = header.granulePosition;
      }

      this.totalGranules = granulePosition;
      this.state = 4;
      return this.firstPayloadPageSize;
   }

   @Override
   public final TickSource getSeekMap() {
      // No seek map is offered until a non-zero total is known.
      if (this.totalGranules != 0L) {
         return new OggSeekMap(this);
      }

      return null;
   }

   @Override
   public final void startSeek(long targetGranule) {
      // Clamps the target to [0, total - 1], e.g. 5000 with total 1000 gives 999, and resets the
      // window to the whole payload and granules 0 to total.
      this.targetGranule = AudioUtil.constrain(targetGranule, 0L, this.totalGranules - 1L);
      this.state = 2;
      this.lowerBound = this.payloadStartPosition;
      this.upperBound = this.payloadEndPosition;
      this.lowerBoundGranulePosition = 0L;
      this.upperBoundGranulePosition = this.totalGranules;
   }
}
