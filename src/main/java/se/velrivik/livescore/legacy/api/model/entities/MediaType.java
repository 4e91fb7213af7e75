/*
 * Kinds of media, each paired with the string the server uses and a string resource for display.
 * fromServer is the Jackson creator: it matches server strings ignoring case and falls back to
 * UNKNOWN. toString returns the server string.
 */
package se.velrivik.livescore.legacy.api.model.entities;

import com.fasterxml.jackson.annotation.JsonCreator;

import se.velrivik.livescore.utils.uikit.R;

public enum MediaType {
  UNKNOWN("unknown", R.string.unknown),
  VIDEO("video", R.string.videos),
  ARTICLE("article", R.string.article),
  PODCAST("podcast", R.string.podcast),
  COMMENTARY("commentary", R.string.commentary),
  STREAM("stream", R.string.stream),
  OTHER("other", R.string.otherMedia);

  private String serverString;
  private int displayStringResource;

  MediaType(String serverString, int displayResource) {
    this.serverString = serverString;
    setDisplayStringResource(displayResource);
  }

  @JsonCreator
  public static MediaType fromServer(String serverString) {
    for (MediaType mediaType : values()) {
      // Case is ignored, so "VIDEO" and "Video" both give VIDEO. Null or unmatched strings end in
      // UNKNOWN.
      if (mediaType.getServerString().equalsIgnoreCase(serverString)) {
        return mediaType;
      }
    }
    return UNKNOWN;
  }

  public int getDisplayStringResource() {
    return displayStringResource;
  }

  public String getServerString() {
    return serverString;
  }

  public void setDisplayStringResource(int displayStringResource) {
    this.displayStringResource = displayStringResource;
  }

  /**
   * Changing serverString also changes what fromServer matches and what toString returns for that
   * constant.
   */
  public void setServerString(String serverString) {
    this.serverString = serverString;
  }

  @Override
  public String toString() {
    return serverString;
  }
}
