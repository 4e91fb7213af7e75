/*
 * Immutable value holding a photo start position and size, a photo presentation timestamp in
 * microseconds, and a video start position and size, all as longs. toString, equals and hashCode
 * each cover all five fields, so equal objects always hash alike.
 */
package unnamed;

public final class MotionPhotoMetadata implements pg7 {
   public final long photoStartPosition;
   public final long photoSize;
   public final long photoPresentationTimestampUs;
   public final long videoStartPosition;
   public final long videoSize;

   public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
      this.photoStartPosition = photoStartPosition;
      this.photoSize = photoSize;
      this.photoPresentationTimestampUs = photoPresentationTimestampUs;
      this.videoStartPosition = videoStartPosition;
      this.videoSize = videoSize;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Motion photo metadata: photoStartPosition=");
      builder.append(this.photoStartPosition);
      builder.append(", photoSize=");
      builder.append(this.photoSize);
      builder.append(", photoPresentationTimestampUs=");
      builder.append(this.photoPresentationTimestampUs);
      builder.append(", videoStartPosition=");
      builder.append(this.videoStartPosition);
      builder.append(", videoSize=");
      builder.append(this.videoSize);
      return builder.toString();
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && MotionPhotoMetadata.class == o.getClass()) {
         MotionPhotoMetadata other = (MotionPhotoMetadata)o;
         long start = this.photoStartPosition;
         long otherStart = other.photoStartPosition;
         boolean fallback = false;
         // Fields are compared in declaration order, and the first difference returns false.
         if (start != otherStart) {
            return false;
         } else if (this.photoSize != other.photoSize) {
            return false;
         } else if (this.photoPresentationTimestampUs != other.photoPresentationTimestampUs) {
            return false;
         } else if (this.videoStartPosition != other.videoStartPosition) {
            return false;
         } else {
            // fallback is false, so the result is true exactly when videoSize also matches.
            boolean result = fallback;
            if (this.videoSize == other.videoSize) {
               result = true;
            }

            return result;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Each long is reduced to an int by ll2.J before being mixed in.
      long value = this.photoStartPosition;
      int hash = ll2.J(value);
      value = this.photoSize;
      // 527 is 17 * 31, so this step equals starting from 17 and folding in the first two fields
      // with multiplier 31; for example, if J gives 1 and 2, the hash here is (1 + 527) * 31 + 2 =
      // 16370.
      hash = (hash + 527) * 31 + ll2.J(value);
      value = this.photoPresentationTimestampUs;
      hash = hash * 31 + ll2.J(value);
      value = this.videoStartPosition;
      hash = hash * 31 + ll2.J(value);
      value = this.videoSize;
      return hash * 31 + ll2.J(value);
   }
}
