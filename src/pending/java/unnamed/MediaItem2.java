/*
 * Value type for a media item holding a URI, an id, request metadata, tracks, a tag and a duration
 * in microseconds. equals and hashCode cover the same fields, so items compare by value. The
 * constructor stores the id through vh7.l and casts each track to v97, so a track of another type
 * throws ClassCastException.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class MediaItem2 {

    public final Uri uri;

    public final String mediaId;

    public final List requestMetadata;

    public final InterceptorList tracks;

    public final Object tag;

    public final long durationUs;

    public MediaItem2(Uri uri, String mediaId, NotificationAndKeyUtils clippingConfiguration, List requestMetadata, InterceptorList tracks, Object tag, long durationUs) {
        this.uri = uri;
        this.mediaId = vh7.l(mediaId);
        this.requestMetadata = requestMetadata;
        this.tracks = tracks;
        aj5 n = InterceptorList.builder();
        for (int i = 0; i < tracks.size(); i++) {
            ((v97) tracks.get(i)).getClass();
            n.b(new v97());
        }
        n.g();
        this.tag = tag;
        this.durationUs = durationUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaItem2) {
                MediaItem2 mediaItem = (MediaItem2) obj;
                // mediaId and tag go through Objects.equals because either may be null, while uri
                // is dereferenced directly and must be non-null.
                if (this.uri.equals(mediaItem.uri) && Objects.equals(this.mediaId, mediaItem.mediaId) && Objects.equals(null, null) && this.requestMetadata.equals(mediaItem.requestMetadata) && this.tracks.equals(mediaItem.tracks) && Objects.equals(this.tag, mediaItem.tag) && this.durationUs == mediaItem.durationUs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.uri.hashCode() * 31;
        String str = this.mediaId;
        // 29791 is 31 cubed and 961 is 31 squared, so each step matches repeated multiplication by
        // 31 across positions that add zero.
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 29791;
        int hashCode3 = (this.requestMetadata.hashCode() + hashCode2) * 961;
        int hashCode4 = (this.tracks.hashCode() + hashCode3) * 31;
        Object obj = this.tag;
        // The last step uses long arithmetic so durationUs is added in full before the sum is
        // truncated to int.
        return (int) ((hashCode4 + (obj != null ? obj.hashCode() : 0)) * 31L + this.durationUs);
    }

    static {
        HashUtil.keys(0, 1, 2, 3, 4);
        AudioUtil.key(5);
        AudioUtil.key(6);
        AudioUtil.key(7);
    }
}
