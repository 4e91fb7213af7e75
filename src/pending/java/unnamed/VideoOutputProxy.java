/*
 * Fans video frame metadata and camera motion events out to as many as two listeners each: one
 * taken from a player and one set directly. handleMessage fills the slots. Type 7 sets the frame
 * listener, 8 sets the camera motion listener, and 10000 copies both listeners from a
 * PlayerInstance, or clears them when it is null. For each event the player's listener runs before
 * the directly set one, and empty slots are skipped.
 */
package unnamed;

import android.media.MediaFormat;

public final class VideoOutputProxy implements VideoFrameMetadataListener, CameraMotionListener, IntObjectConsumer {
   public CameraMotionListener cameraMotionListener;
   public VideoFrameMetadataListener frameMetadataListener;
   public CameraMotionListener wrappedCameraMotionListener;
   public VideoFrameMetadataListener wrappedFrameMetadataListener;

   @Override
   public final void onCameraMotion(long timeUs, float[] rotation) {
      // Each field is read once into a local, so the null check and the call use the same value.
      CameraMotionListener listener = this.wrappedCameraMotionListener;
      if (listener != null) {
         listener.onCameraMotion(timeUs, rotation);
      }

      listener = this.cameraMotionListener;
      if (listener != null) {
         listener.onCameraMotion(timeUs, rotation);
      }
   }

   @Override
   public final void onDisabled() {
      CameraMotionListener listener = this.wrappedCameraMotionListener;
      if (listener != null) {
         listener.onDisabled();
      }

      listener = this.cameraMotionListener;
      if (listener != null) {
         listener.onDisabled();
      }
   }

   @Override
   public final void onVideoFrame(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
      VideoFrameMetadataListener listener = this.wrappedFrameMetadataListener;
      if (listener != null) {
         listener.onVideoFrame(presentationTimeUs, releaseTimeNs, format, mediaFormat);
      }

      listener = this.frameMetadataListener;
      if (listener != null) {
         listener.onVideoFrame(presentationTimeUs, releaseTimeNs, format, mediaFormat);
      }
   }

   @Override
   public final void handleMessage(int messageType, Object message) {
      switch (messageType) {
         case 8:
            // A null message clears this slot, since the cast accepts null and every callback
            // checks for null.
            this.cameraMotionListener = (CameraMotionListener)message;
            break;
         case 7:
            this.frameMetadataListener = (VideoFrameMetadataListener)message;
            break;
         case 10000:
            PlayerInstance player = (PlayerInstance)message;
            if (player == null) {
               this.wrappedFrameMetadataListener = null;
               this.wrappedCameraMotionListener = null;
            } else {
               this.wrappedFrameMetadataListener = player.getVideoFrameMetadataListener();
               this.wrappedCameraMotionListener = player.getCameraMotionListener();
            }
            break;
         default:
            // Other message types are ignored without error.
            break;
      }
   }
}
