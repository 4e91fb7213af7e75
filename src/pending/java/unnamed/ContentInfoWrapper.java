/*
 * Adapts one platform object held in info, whose type is fixed by kind. Kind 0 holds a ContentInfo
 * builder, kind 1 holds a built ContentInfo, and kind 2 holds a LogSessionId. Setter methods cast
 * info to ContentInfo.Builder, and getter methods cast it to ContentInfo. A call that does not
 * match the kind therefore fails with ClassCastException. build wraps its result in a new kind-1
 * wrapper.
 */
package unnamed;

import android.content.ClipData;
import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoWrapper implements ContentInfoBuilderImpl, ContentInfoImpl {
  public Object info;
  @Override
  public int getFlags2() {
    return ((ContentInfo)this.info).getFlags();
  }

  @Override
  public void setLinkUri2(Uri uri) {
    ((ContentInfo.Builder)this.info).setLinkUri(uri);
  }

  @Override
  public CompatContentInfo build() {
    return new CompatContentInfo(new ContentInfoWrapper(((ContentInfo.Builder)this.info).build()));
  }

  @Override
  public int getSource2() {
    return ((ContentInfo)this.info).getSource();
  }

  @Override
  public ClipData getClip2() {
    return ((ContentInfo)this.info).getClip();
  }

  @Override
  public void setFlags2(int flags) {
    ((ContentInfo.Builder)this.info).setFlags(flags);
  }

  @Override
  public ContentInfo toContentInfo() {
    return (ContentInfo)this.info;
  }

  public void setLogSessionId(LogSessionId sessionId) {
    // The equality of the current session id with LogSessionCompat.none() is passed to
    // checkStateFlag before the replacement.
    MiscUtils2.checkStateFlag(((LogSessionId)this.info).equals(LogSessionCompat.none()));
    this.info = sessionId;
  }

  @Override
  public void setExtras(Bundle extras) {
    ((ContentInfo.Builder)this.info).setExtras(extras);
  }

  public String toString() {
    switch(this.kind) {
      case 1:
        // Only kind 1 prints its wrapped ContentInfo.
        return "ContentInfoCompat{" + (ContentInfo)this.info + "}";
      default:
        return super.toString();
    }
  }

  public final byte kind;

  public ContentInfoWrapper(ClipData clip, int source) {
    this.kind = 0;
    this.info = ContentInfoApi.newBuilder(clip, source);
  }

  public ContentInfoWrapper(ContentInfo contentInfo) {
    this.kind = 1;
    // Fails fast with NullPointerException on a null argument.
    contentInfo.getClass();
    this.info = contentInfo;
  }

  public ContentInfoWrapper() {
    this.kind = 2;
    this.info = LogSessionCompat.none();
  }
}
