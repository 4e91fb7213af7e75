/*
 * Ad backed by custom data entries for an overlay, a title image, a video URL, playback flags and
 * a video size, with getVideoSize wrapping the size entry in a VideoSize.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.io.Serializable;
import java.util.LinkedHashMap;

import se.velrivik.livescore.ads.AdzerkAd;

public class ListTopperAd extends AdzerkAd implements Serializable {

    /**
     * A non-static inner class, so each instance holds a reference to the ListTopperAd that
     * created it.
     */
    public class VideoSize implements Serializable {
        private int height;
        private int width;

        VideoSize(final int width, final int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Width over height, so 1920 by 1080 gives about 1.78; if either side is 0 it returns -1
         * rather than dividing by zero or returning 0.
         */
        public float getAspectRatio() {
            return width != 0 && height != 0 ? (float) width / (float) height : -1;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(final int height) {
            this.height = height;
        }

        public void setWidth(final int width) {
            this.width = width;
        }
    }

    public String getOverlayUrl() {
        return (String) getCustomData().get("overlayUrl");
    }

    public String getTitleImageUrl() {
        return (String) getCustomData().get("titleImageUrl");
    }

    @SuppressWarnings("unchecked")
    public VideoSize getVideoSize() {
        // The size entry is expected to be a map with integer width and height. A missing entry or
        // key becomes 0, and a 0 by 0 size yields an aspect ratio of -1.
        final LinkedHashMap<String, Integer> videoSizeMap = ((LinkedHashMap<String, Integer>) getCustomData().get("videoSize"));

        final Integer width = videoSizeMap != null ? videoSizeMap.get("width") : Integer.valueOf(0);
        final Integer height = videoSizeMap != null ? videoSizeMap.get("height") : Integer.valueOf(0);

        return new VideoSize(width != null ? width : 0, height != null ? height : 0);
    }

    public String getVideoUrl() {
        return (String) getCustomData().get("videoUrl");
    }

    /**
     * The cast unboxes, so a missing autoPlay entry throws NullPointerException; isForceLandscape
     * behaves the same way.
     */
    public boolean isAutoPlay() {
        return (boolean) getCustomData().get("autoPlay");
    }

    public boolean isAutoPlayOnCellular() {
        return false;
    }

    public boolean isForceLandscape() {
        return (boolean) getCustomData().get("forceLandscape");
    }
}
