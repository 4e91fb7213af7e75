/*
 * Splits an HEVC stream in an MPEG transport container into samples. consume hands each chunk to
 * the output track, then scans it for start codes. Each start code closes the previous NAL unit
 * through endNalUnit and opens the next through startNalUnit; the bytes in between go to
 * feedPayload. sampleReader tracks sample boundaries and keyframes, the VPS, SPS and PPS buffers
 * build the track format once, and SEI units are queued on the timestamp reader's message queue.
 * createTracks must run before consume or finish, and setPendingTime gives the time for NAL units
 * that follow.
 */
package unnamed;

import java.util.Collections;

public final class TsPayloadReader implements AppUtilsBase {
   /**
    * Holds start-code search state for NalUtil.findNalUnit across consume calls; only resetState
    * clears it.
    */
   public final boolean[] prefixFlags = new boolean[3];
   /**
    * The parameter-set buffers are built with NAL types 32, 33 and 34 and run only until the
    * format is written. The SEI buffers use types 39 and 40 and run for the whole stream.
    */
   public final NalBuffer vpsReader;
   public final NalBuffer spsReader;
   public final NalBuffer ppsReader;
   public final NalBuffer prefixSeiReader;
   public final NalBuffer suffixSeiReader;
   public final TimestampAdjuster timestampReader;
   public String trackId;
   public SampleQueue output;
   public SampleReader sampleReader;
   /**
    * Time given to each NAL unit started after setPendingTime. The constructor and resetState both
    * set it to Long.MIN_VALUE + 1.
    */
   public long pendingTimeUs;
   /**
    * Running count of bytes handed to output, used to turn offsets within a chunk into absolute
    * stream positions.
    */
   public long bytesWritten;
   public final ParsableBytes seiBuffer;
   public boolean formatWritten;

   public TsPayloadReader(TimestampAdjuster timestampReader) {
      this.timestampReader = timestampReader;
      this.vpsReader = new NalBuffer(32);
      this.spsReader = new NalBuffer(33);
      this.ppsReader = new NalBuffer(34);
      this.prefixSeiReader = new NalBuffer(39);
      this.suffixSeiReader = new NalBuffer(40);
      this.pendingTimeUs = -9223372036854775807L;
      this.seiBuffer = new ParsableBytes();
   }

   @Override
   public final void consume(ParsableBytes data) {
      this.output.getClass();
      String platformInfo = PlatformInfo.DESCRIPTION;
      while (data.bytesLeft() > 0) {
         int offset = data.position;
         int limit = data.limit;
         byte[] bytes = data.data;
         // The whole chunk is counted and written first, so the positions computed below refer to
         // bytes already in the sample queue.
         this.bytesWritten += (long)data.bytesLeft();
         this.output.sampleData(data.bytesLeft(), data);
         int nalStart;
         int prefixLength;
         for (; offset < limit; offset = nalStart + prefixLength) {
            // When the result equals limit, the rest of the chunk belongs to the current NAL unit;
            // it is fed in and consume returns.
            nalStart = NalUtil.findNalUnit(bytes, offset, limit, prefixFlags);
            if (nalStart == limit) {
               this.feedPayload(bytes, offset, limit);
               return;
            }

            // The type is the six bits after the top bit of the first header byte. A header of
            // 0x40 gives (0x40 & 0x7e) >> 1 = 32, a VPS. A header of 0x26 gives 19, inside the
            // keyframe range 16 to 21.
            int nalType = (bytes[nalStart + 3] & 0x7e) >> 1;
            // A zero byte before the start code belongs to a four byte start code
            if (nalStart > 0 && bytes[nalStart - 1] == 0) {
               // Stepping back one byte and using length 4 keeps nalStart + prefixLength on the
               // same header byte as in the three-byte case.
               nalStart--;
               prefixLength = 4;
            } else {
               prefixLength = 3;
            }

            int lengthToNal = nalStart - offset;
            if (lengthToNal > 0) {
               this.feedPayload(bytes, offset, nalStart);
            }

            int bytesAfterNal = limit - nalStart;
            long nalPosition = this.bytesWritten - bytesAfterNal;
            // A negative lengthToNal means start-code bytes were already appended to the NAL
            // buffers, and its magnitude is how many they discard; nalStart at offset - 1 gives 1.
            // nalPosition is absolute: with bytesWritten at 1000 and 200 bytes from nalStart to
            // limit, the unit starts at 800.
            this.endNalUnit(bytesAfterNal, lengthToNal < 0 ? -lengthToNal : 0, nalPosition, this.pendingTimeUs);
            // endNalUnit must run first, because startNalUnit overwrites nalUnitPosition,
            // nalUnitTimeUs and the first-slice flags that endNalUnit reads for the finished unit.
            this.startNalUnit(bytesAfterNal, nalType, nalPosition, this.pendingTimeUs);
         }
      }
   }

   /**
    * Closes the NAL unit that just ended, using the reader flags that startNalUnit and feedPayload
    * set for it.
    */
   public final void endNalUnit(int bytesAfterNal, int discardPadding, long nalPosition, long pesTimeUs) {
      BackgroundTintHelper messageQueue = this.timestampReader.messageQueue;
      SampleReader reader = this.sampleReader;
      boolean formatWritten = this.formatWritten;
      boolean writingParameterSets = reader.writingParameterSets;
      // A first slice after parameter sets keeps the sample that began at those parameter sets and
      // only takes its keyframe flag. Any other first slice or first prefix unit outputs the
      // pending sample and starts a new one at this unit's position and time.
      if (writingParameterSets && reader.isFirstSlice) {
         reader.sampleIsKeyframe = reader.nalUnitHasKeyframeData;
         reader.writingParameterSets = false;
      } else if (reader.isFirstPrefixNalUnit || reader.isFirstSlice) {
         if (formatWritten && reader.readingSample) {
            // The size passed is measured from the ended unit's start to the end of the chunk. A
            // unit that started at 700, with the next at 800 and 200 bytes after it, gives 200 +
            // 100 = 300.
            reader.outputSample(bytesAfterNal + (int)(nalPosition - reader.nalUnitPosition));
         }

         reader.samplePosition = reader.nalUnitPosition;
         reader.sampleTimeUs = reader.nalUnitTimeUs;
         reader.sampleIsKeyframe = reader.nalUnitHasKeyframeData;
         reader.readingSample = true;
      }

      // The parameter-set buffers are closed only until the format has been written.
      if (!this.formatWritten) {
         NalBuffer vps = this.vpsReader;
         vps.endNalUnit(discardPadding);
         NalBuffer sps = this.spsReader;
         sps.endNalUnit(discardPadding);
         NalBuffer pps = this.ppsReader;
         pps.endNalUnit(discardPadding);
         // All three must be complete. The initialization data is VPS, SPS and PPS joined in that
         // order, and only the SPS is parsed, for size, colour and reorder depth.
         if (vps.isCompleted && sps.isCompleted && pps.isCompleted) {
            String formatId = this.trackId;
            int vpsLength = vps.nalLength;
            byte[] initializationData = new byte[sps.nalLength + vpsLength + pps.nalLength];
            System.arraycopy(vps.nalData, 0, initializationData, 0, vpsLength);
            System.arraycopy(sps.nalData, 0, initializationData, vps.nalLength, sps.nalLength);
            System.arraycopy(pps.nalData, 0, initializationData, vps.nalLength + sps.nalLength, pps.nalLength);
            SpsInfo spsInfo = NalUtil.parseSps(sps.nalData, 3, sps.nalLength, null);
            ColorConfig profile = spsInfo.profileTierLevel;
            // Without a profile-tier-level block the codecs string stays null.
            String codecs = profile != null
                  ? CodecsHelper.buildHevcCodecString(profile.profileSpace, profile.tierFlag, profile.profileIdc, profile.compatibilityFlags, profile.constraintBytes, profile.levelIdc)
                  : null;
            FormatBuilder builder = new FormatBuilder();
            builder.id = formatId;
            builder.containerMimeType = MimeTypes.normalize("video/mp2t");
            builder.sampleMimeType = MimeTypes.normalize("video/hevc");
            builder.codecs = codecs;
            builder.width = spsInfo.width;
            builder.height = spsInfo.height;
            builder.decodedWidth = spsInfo.decodedWidth;
            builder.decodedHeight = spsInfo.decodedHeight;
            int colorSpace = spsInfo.colorSpace;
            int colorRange = spsInfo.colorRange;
            int colorTransfer = spsInfo.colorTransfer;
            // Bit depths are stored minus 8, so a stored 2 gives 10-bit samples.
            int lumaBitDepth = spsInfo.bitDepthLumaMinus8 + 8;
            int chromaBitDepth = spsInfo.bitDepthChromaMinus8 + 8;
            builder.colorInfo = new ColorSpec(colorSpace, colorRange, colorTransfer, null, lumaBitDepth, chromaBitDepth);
            builder.maxNumReorderSamples = spsInfo.maxNumReorderPics;
            builder.pixelWidthHeightRatio = spsInfo.pixelWidthHeightRatio;
            // The sub-layer count likewise adds 1 to the parsed minus-one value.
            builder.maxSubLayers = spsInfo.maxSubLayersMinus1 + 1;
            builder.initializationData = Collections.singletonList(initializationData);
            MediaFormat format = new MediaFormat(builder);
            this.output.format(format);
            int maxReorderSamples = format.maxNumReorderSamples;
            // The reorder count is checked not to be -1 before it sets the SEI message queue's
            // size.
            CommonUtils.checkState(maxReorderSamples != -1);
            messageQueue.setMaxQueueSize(maxReorderSamples);
            // Once this is true, feedPayload and startNalUnit stop filling the parameter-set
            // buffers and endNalUnit stops closing them.
            this.formatWritten = true;
         }
      }

      // Prefix and suffix SEI units share seiBuffer. Each is unescaped within its own nalData, its
      // first 5 bytes are skipped, and it is queued with the pesTimeUs passed in.
      NalBuffer prefixSei = this.prefixSeiReader;
      boolean prefixSeiEnded = prefixSei.endNalUnit(discardPadding);
      ParsableBytes seiBuffer = this.seiBuffer;
      if (prefixSeiEnded) {
         int unescapedLength = NalUtil.unescapeStream(prefixSei.nalData, prefixSei.nalLength);
         seiBuffer.reset(prefixSei.nalData, unescapedLength);
         seiBuffer.skipBytes(5);
         messageQueue.enqueue(pesTimeUs, seiBuffer);
      }

      NalBuffer suffixSei = this.suffixSeiReader;
      if (suffixSei.endNalUnit(discardPadding)) {
         int unescapedLength = NalUtil.unescapeStream(suffixSei.nalData, suffixSei.nalLength);
         seiBuffer.reset(suffixSei.nalData, unescapedLength);
         seiBuffer.skipBytes(5);
         messageQueue.enqueue(pesTimeUs, seiBuffer);
      }
   }

   @Override
   public final void resetState() {
      // Returns the reader to its state after construction. sampleReader is null-checked because
      // createTracks may not have run.
      this.bytesWritten = 0L;
      this.pendingTimeUs = -9223372036854775807L;
      NalUtil.clearPrefixFlags(this.prefixFlags);
      this.vpsReader.reset();
      this.spsReader.reset();
      this.ppsReader.reset();
      this.prefixSeiReader.reset();
      this.suffixSeiReader.reset();
      this.timestampReader.messageQueue.trim(0);
      SampleReader reader = this.sampleReader;
      if (reader != null) {
         reader.lookingForFirstSliceFlag = false;
         reader.isFirstSlice = false;
         reader.isFirstPrefixNalUnit = false;
         reader.readingSample = false;
         reader.writingParameterSets = false;
      }
   }

   @Override
   public final void finish() {
      this.output.getClass();
      String platformInfo = PlatformInfo.DESCRIPTION;
      // Flushes the stream: queued SEI is trimmed and the current unit is closed at the end of
      // written data. A unit of type 48 is then started, which is at least 32 and not 40.
      // startNalUnit therefore outputs the pending sample with size 0 when the format is written
      // and no parameter sets are being written.
      this.timestampReader.messageQueue.trim(0);
      this.endNalUnit(0, 0, this.bytesWritten, this.pendingTimeUs);
      this.startNalUnit(0, 48, this.bytesWritten, this.pendingTimeUs);
   }

   @Override
   public final void setPendingTime(int flags, long pendingTimeUs) {
      this.pendingTimeUs = pendingTimeUs;
   }

   @Override
   public final void createTracks(TrackOutput extractorOutput, TrackIdGenerator idGenerator) {
      // generateNewId must run first. The format id and the track id are each read after
      // maybeThrowUninitializedError.
      idGenerator.generateNewId();
      idGenerator.maybeThrowUninitializedError();
      this.trackId = idGenerator.formatId;
      idGenerator.maybeThrowUninitializedError();
      // output and sampleReader are first set here. consume and finish dereference output, so
      // calling either before this throws NullPointerException.
      SampleQueue track = this.output = extractorOutput.track(idGenerator.trackId, 2);
      this.sampleReader = new SampleReader(track);
      this.timestampReader.createTracks(extractorOutput, idGenerator);
   }

   /**
    * Appends bytes offset to limit of the current unit to every active buffer and reads the
    * first-slice flag when it is being looked for.
    */
   public final void feedPayload(byte[] bytes, int offset, int limit) {
      SampleReader reader = this.sampleReader;
      if (reader.lookingForFirstSliceFlag) {
         int bytesRead = reader.nalUnitBytesRead;
         // The flag is the top bit of the byte after the two-byte NAL header. nalUnitBytesRead
         // counts bytes of the unit seen in earlier chunks. If a chunk held just 1 byte of the
         // unit, the next chunk finds the flag at offset + 1.
         int headerOffset = offset + 2 - bytesRead;
         if (headerOffset < limit) {
            reader.isFirstSlice = (bytes[headerOffset] & 0x80) != 0;
            reader.lookingForFirstSliceFlag = false;
         } else {
            reader.nalUnitBytesRead = limit - offset + bytesRead;
         }
      }

      if (!this.formatWritten) {
         this.vpsReader.appendToNalUnit(bytes, offset, limit);
         this.spsReader.appendToNalUnit(bytes, offset, limit);
         this.ppsReader.appendToNalUnit(bytes, offset, limit);
      }

      this.prefixSeiReader.appendToNalUnit(bytes, offset, limit);
      this.suffixSeiReader.appendToNalUnit(bytes, offset, limit);
   }

   public final void startNalUnit(int bytesAfterNal, int nalType, long nalPosition, long pesTimeUs) {
      SampleReader reader = this.sampleReader;
      boolean formatWritten = this.formatWritten;
      // Resets the reader's fields for the new unit, so endNalUnit later sees this unit's
      // position, time and flags.
      reader.isFirstSlice = false;
      reader.isFirstPrefixNalUnit = false;
      reader.nalUnitTimeUs = pesTimeUs;
      reader.nalUnitBytesRead = 0;
      reader.nalUnitPosition = nalPosition;
      // Types 32 and above, except 40, end the current sample unless parameter sets are being
      // written. Types 32 to 35 and 39 then begin or continue a parameter-set run, with
      // isFirstPrefixNalUnit true only for the run's first unit. For example, type 33 after slices
      // outputs the sample and sets writingParameterSets.
      if (nalType >= 32 && nalType != 40) {
         if (reader.readingSample && !reader.writingParameterSets) {
            if (formatWritten) {
               reader.outputSample(bytesAfterNal);
            }

            reader.readingSample = false;
         }

         if (32 <= nalType && nalType <= 35 || nalType == 39) {
            reader.isFirstPrefixNalUnit = !reader.writingParameterSets;
            reader.writingParameterSets = true;
         }
      }

      boolean keyframeData = nalType >= 16 && nalType <= 21;
      reader.nalUnitHasKeyframeData = keyframeData;
      // feedPayload reads the first-slice flag only for types 0 to 9 and the keyframe types 16 to
      // 21. Type 1 gives lookingForFirstSliceFlag true but nalUnitHasKeyframeData false.
      reader.lookingForFirstSliceFlag = keyframeData || nalType <= 9;
      if (!this.formatWritten) {
         this.vpsReader.startNalUnit(nalType);
         this.spsReader.startNalUnit(nalType);
         this.ppsReader.startNalUnit(nalType);
      }

      this.prefixSeiReader.startNalUnit(nalType);
      this.suffixSeiReader.startNalUnit(nalType);
   }
}
