/*
 * Holds four untyped values and serves two unrelated interfaces, casting the fields to whatever
 * each entry point needs. As a TrackFactory it reads image options, a language, per-group support
 * flags and an optional viewport size, derives a pixel cap, and emits one TrackCandidate per track
 * flagged by whether it fits under that cap. As an Http.Execute it casts the same fields to
 * message-edit types and hands them to MessageEditsMixin.c, so the constructor arguments must
 * match the interface that will be used.
 */
package unnamed;

import android.graphics.Point;

import io.ably.lib.http.Http;
import io.ably.lib.http.HttpScheduler;
import io.ably.lib.rest.MessageEditsMixin;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.Callback;
import io.ably.lib.types.Message;
import io.ably.lib.types.MessageAction;
import io.ably.lib.types.MessageOperation;

import java.io.Serializable;

public final class ImageLayoutTask implements TrackFactory, Http.Execute {
    public final Object first;
    public final Object second;
    public final Serializable third;
    public final Object fourth;

    public ImageLayoutTask(Object first, Object second, Serializable third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public EmptyObjectList createTrack(int groupIndex, TrackGroup group, int[] supports) {
        ImageOptions options = (ImageOptions) this.first;
        String language = (String) this.second;
        int[] mixedSupports = (int[]) this.third;
        Point viewportSize = (Point) this.fourth;
        int mixedSupport = mixedSupports[groupIndex];
        // A null viewport falls back to the size stored in the options.
        int viewportWidth = viewportSize != null ? viewportSize.x : options.viewportWidth;
        int viewportHeight = viewportSize != null ? viewportSize.y : options.viewportHeight;
        boolean orientationMayChange = options.viewportOrientationMayChange;

        // Smallest pixel count among tracks that still cover ~98% of the viewport
        int maxPixels;
        // A viewport unbounded in either dimension leaves no cap, so every track is marked as
        // within limits.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int i = 0; i < group.length; i++) {
                Format format = group.tracks[i];
                int width = format.width;
                int height = format.height;
                if (width > 0 && height > 0) {
                    int maxWidth;
                    int maxHeight;
                    // When rotation is allowed and the track and viewport differ in landscape
                    // versus portrait, the viewport sides are swapped before fitting.
                    if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                        maxWidth = viewportHeight;
                        maxHeight = viewportWidth;
                    } else {
                        maxHeight = viewportHeight;
                        maxWidth = viewportWidth;
                    }
                    int widthTimesMaxHeight = width * maxHeight;
                    int heightTimesMaxWidth = height * maxWidth;
                    Point fitted;
                    // Cross-multiplying compares aspect ratios without division: a 1920x1080 track
                    // in a 1920x1080 viewport gives 2073600 on both sides, so fitted becomes 1920
                    // by ceil(2073600/1920) = 1080.
                    if (widthTimesMaxHeight >= heightTimesMaxWidth) {
                        fitted = new Point(maxWidth, AudioUtil.ceilDivide(heightTimesMaxWidth, width));
                    } else {
                        fitted = new Point(AudioUtil.ceilDivide(widthTimesMaxHeight, height), maxHeight);
                    }
                    int formatWidth = format.width;
                    int pixels = formatWidth * height;
                    // Continuing that example, 1920 >= (int) 1881.6 and 1080 >= (int) 1058.4, so
                    // 2073600 becomes the cap if it is smaller; a 1280x720 track fails 1280 >=
                    // 1881 and sets no cap. If no track qualifies, the cap stays
                    // Integer.MAX_VALUE.
                    if (formatWidth >= (int) (fitted.x * 0.98F) && height >= (int) (fitted.y * 0.98F)
                            && pixels < maxPixels) {
                        maxPixels = pixels;
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }

        Builder builder = InterceptorList.builder();

        for (int i = 0; i < group.length; i++) {
            Format format = group.tracks[i];
            int width = format.width;
            int height;
            int pixelCount;
            // Unknown width or height gives -1, which passes only when there is no cap at all.
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }

            boolean withinMaxPixels = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;

            builder.add(new TrackCandidate(groupIndex, group, i, options, supports[i], language, mixedSupport,
                    withinMaxPixels));
        }

        return builder.build();
    }

    @Override
    public void execute(HttpScheduler scheduler, Callback callback) throws AblyException {
        MessageEditsMixin.c((MessageEditsMixin) this.first,
                (Message) this.second,
                (MessageAction) this.third,
                (MessageOperation) this.fourth,
                scheduler, callback);
    }
}
