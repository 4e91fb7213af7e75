/*
 * Video ad placed at the top of a list, reading its settings from the ad's custom data map.
 * getVideoSize expects a nested videoSize map holding Integer width and height. The autoplay and
 * landscape flags are unboxed from entries of the same map.
 */
package se.velrivik.livescore.model.remote;

import java.io.Serializable;
import java.util.LinkedHashMap;

import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.misc.ForzaLogger;

public class ListTopperAd extends AdzerkAd implements Serializable {
    public class VideoSize implements Serializable {
        private int width;
        private int height;

        VideoSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Width over height, e.g. 1280 by 720 gives about 1.78. Returns -1 as a marker when either
         * side is 0, which also avoids dividing by zero.
         */
        public float getAspectRatio() {
            if (width != 0 && height != 0) {
                ForzaLogger.a("aspectz", "width " + width + " height " + height);
                return ((float) width) / ((float) height);
            } else {
                return -1;
            }
        }
    }

    /**
     * The Integer values are unboxed into the constructor's int parameters, so both keys must be
     * present in the videoSize map.
     */
    public VideoSize getVideoSize() {
        LinkedHashMap lhm = (LinkedHashMap) getCustomData().get("videoSize");
        Integer width = (Integer) lhm.get("width");
        Integer height = (Integer) lhm.get("height");
        return new VideoSize(width, height);
    }

    public String getTitleImageUrl() {
        return (String) getCustomData().get("titleImageUrl");
    }

    public String getVideoUrl() {
        return (String) getCustomData().get("videoUrl");
    }

    public String getOverlayUrl() {
        return (String) getCustomData().get("overlayUrl");
    }

    public boolean isAutoPlay() {
        return (boolean) getCustomData().get("autoPlay");
    }

    public boolean isForceLandscape() {
        return (boolean) getCustomData().get("forceLandscape");
    }

    /**
     * Always false; unlike the other flags, it is not read from the custom data map.
     */
    public boolean isAutoPlayOnCellular() {
        return false;
    }
}
