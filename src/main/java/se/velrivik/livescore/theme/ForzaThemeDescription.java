/*
 * Carries descriptive data for a theme: a name and description, an identifier, version data,
 * commercial, premium and status flags, and thumbnail, screenshot, bundle and advert URLs. It is a
 * plain Serializable bean with getters and setters and no further logic.
 */
package se.velrivik.livescore.theme;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

@Deprecated
public class ForzaThemeDescription implements Serializable {

  private static final long serialVersionUID = 7735826206974461681L;

  private boolean commercial;
  private boolean status;
  private String name;
  private String description;
  private String identity;
  private Integer requiredAppVersion;
  private boolean premium;
  private String version;
  private String thumbnailUrl;
  /**
   * Starts as an empty list, so getScreenshotUrls returns non-null until setScreenshotUrls
   * replaces it; the setter stores the given collection itself, and the getter returns that same
   * reference.
   */
  private Collection<String> screenshotUrls = new ArrayList<String>();
  private String bundleUrl;
  private String advertUrl;

  public String getAdvertUrl() {
    return advertUrl;
  }

  public String getBundleUrl() {
    return bundleUrl;
  }

  public String getDescription() {
    return description;
  }

  /**
   * Backed by the field identity, which setIdentifier writes.
   */
  public String getIdentifier() {
    return identity;
  }

  public String getName() {
    return name;
  }

  public Integer getRequiredAppVersion() {
    return requiredAppVersion;
  }

  public Collection<String> getScreenshotUrls() {
    return screenshotUrls;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public String getVersion() {
    return version;
  }

  public boolean isCommercial() {
    return commercial;
  }

  /**
   * The primitive field is boxed on return, and setPremium unboxes its Boolean argument, so
   * passing null throws NullPointerException.
   */
  public Boolean isPremium() {
    return premium;
  }

  public boolean isStatus() {
    return status;
  }

  public void setAdvertUrl(String advertUrl) {
    this.advertUrl = advertUrl;
  }

  public void setBundleUrl(String bundleUrl) {
    this.bundleUrl = bundleUrl;
  }

  public void setCommercial(boolean commercial) {
    this.commercial = commercial;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setIdentifier(String identity) {
    this.identity = identity;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPremium(Boolean premium) {
    this.premium = premium;
  }

  public void setRequiredAppVersion(Integer requiredAppVersion) {
    this.requiredAppVersion = requiredAppVersion;
  }

  public void setScreenshotUrls(Collection<String> screenshotUrls) {
    this.screenshotUrls = screenshotUrls;
  }

  public void setStatus(boolean status) {
    this.status = status;
  }

  public void setThumbnailUrl(String thumbnailUrl) {
    this.thumbnailUrl = thumbnailUrl;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  /**
   * Prints the name and identifier, e.g. (Classic - classic_v2); null fields print as null.
   */
  public String toString() {
    return ("(" + name + " - " + identity + ")");
  }

}
