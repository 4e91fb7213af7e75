/*
 * Models a tag frame with id APIC that carries an image: its MIME type, optional description,
 * numeric picture type and raw bytes. applyTo hands only the bytes and picture type to the
 * MetadataBuilder, while equals and hashCode compare all four fields by value.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class AttachedPictureFrame extends TagFrame {
   public final String mimeType;
   public final String description;
   public final int pictureType;
   public final byte[] pictureData;

   public AttachedPictureFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
      super("APIC");
      this.mimeType = mimeType;
      this.description = description;
      this.pictureType = pictureType;
      this.pictureData = pictureData;
   }

   @Override
   public final void applyTo(MetadataBuilder builder) {
      builder.setArtwork(this.pictureData, this.pictureType);
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true at once; otherwise the exact class must match, description may be
      // null on either side, and the byte arrays compare element by element.
      if (this != other) {
         if (other != null) {
            Class otherClass = other.getClass();
            if (AttachedPictureFrame.class == otherClass) {
               AttachedPictureFrame frame = (AttachedPictureFrame) other;
               if (this.pictureType == frame.pictureType && this.mimeType.equals(frame.mimeType) && Objects.equals(this.description, frame.description) && Arrays.equals(this.pictureData, frame.pictureData)) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Folds in pictureType, mimeType, description (0 when null) and the array hash in that order
      // with multiplier 31, so equal frames hash alike.
      int result = HashHelper.combineHash((527 + this.pictureType) * 31, 31, this.mimeType);
      String description = this.description;
      int withDescription = (result + (description != null ? description.hashCode() : 0)) * 31;
      return Arrays.hashCode(this.pictureData) + withDescription;
   }

   @Override
   public final String toString() {
      // Prints the frame id, mimeType and description; pictureType and pictureData are left out.
      return new StringBuilder(this.frameId).append(": mimeType=").append(this.mimeType).append(", description=").append(this.description).toString();
   }
}
