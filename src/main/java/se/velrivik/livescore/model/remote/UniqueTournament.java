/*
 * Describes a competition as a whole: name, gender, level, category, world rank, color, and live
 * feed and fixture restriction settings. Jackson fills gender from a boolean male property, and
 * many fields are boxed so that absent values stay null. Helper methods derive display data: an
 * opaque RGB color from the stored number, whether the competition counts as a cup, and a
 * localized cup-or-league description that includes the category name.
 */
package se.velrivik.livescore.model.remote;

import android.content.Context;
import android.graphics.Color;

import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.ForzaLogger;

public class UniqueTournament extends IdObject implements Serializable {

    private static final long serialVersionUID = 8178115217374001342L;

    public enum Gender {
        MALE,
        FEMALE
    }

    private String name;
    private Gender gender;
    private Integer level;
    private Category category;
    private Date liveFeedAvailableFrom;
    private Long fixtureRestrictionTime;
    private String fixtureRestrictionReason;
    private Boolean hasPlayoffTree;
    private Long color;
    private Integer worldRank;

    private Long categoryId;
    private Long fixtureRestriction;
    private Long liveFeedRetentionTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * Maps the JSON male flag to a gender: true gives MALE and false gives FEMALE. When the
     * property is absent, gender stays null.
     */
    @JsonSetter("male")
    public void setGenderFromJson( boolean male) {
        this.gender = male ? Gender.MALE : Gender.FEMALE;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getWorldRank() {
        return worldRank;
    }

    public void setWorldRank(Integer worldRank) {
        this.worldRank = worldRank;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Date getLiveFeedAvailableFrom() {
        return liveFeedAvailableFrom;
    }

    public void setLiveFeedAvailableFrom(Date liveFeedAvailableFrom) {
        this.liveFeedAvailableFrom = liveFeedAvailableFrom;
    }

    public Long getFixtureRestrictionTime() {
        return fixtureRestrictionTime;
    }

    public void setFixtureRestrictionTime(Long fixtureRestrictionTime) {
        this.fixtureRestrictionTime = fixtureRestrictionTime;
    }

    public String getFixtureRestrictionReason() {
        return fixtureRestrictionReason;
    }

    public void setFixtureRestrictionReason(String fixtureRestrictionReason) {
        this.fixtureRestrictionReason = fixtureRestrictionReason;
    }

    public Long getColor() {
        return color;
    }

    public void setColor(Long color) {
        this.color = color;
    }

    /**
     * Returns 0 when no color is set. Otherwise it takes the low three bytes of color as red,
     * green and blue, formats them as six lowercase hex digits and parses that, which yields a
     * fully opaque color. Example: color 1715004 (0x1A2B3C) gives #1a2b3c. The modulo drops any
     * bits above the lowest 24.
     */
    public int getMainColorRGB() {
        if (color == null) {
            return 0;
        }
        // Logs the raw value in hex under the compcolor tag at debug level.
        ForzaLogger.logDebugWithTag("compcolor", Long.toHexString(color));
        // Locale.US keeps the hex digits ASCII whatever the device locale. Each division is done
        // in double and the cast truncates; for example, 1715004 / 65536 is about 26.17, which
        // gives 26, or 0x1a, for red.
        return Color.parseColor("#" + String.format(Locale.US, "%02x%02x%02x", (int) (color / Math.pow(256, 2) % 256), (int) (color / Math.pow(256, 1) % 256), (int) (color / Math.pow(256, 0) % 256)));
    }

    @Override
    public String toString() {
        return name + " [" + getId() + "]";
    }

    /**
     * Returns the raw Boolean, which is null when unknown; getHasPlayoffTree below treats null as
     * false.
     */
    public Boolean getPlayoffTreeAvailable() {
        return hasPlayoffTree;
    }

    public void setHasPlayoffTree(Boolean hasPlayoffTree) {
        this.hasPlayoffTree = hasPlayoffTree;
    }

    public boolean getHasPlayoffTree() {
        return hasPlayoffTree != null && hasPlayoffTree;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    /**
     * A null or zero level counts as a cup; any other level counts as a league in getDescription.
     */
    public boolean isCup() {
        return level == null || level == 0;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getFixtureRestriction() {
        return fixtureRestriction;
    }

    public void setFixtureRestriction(Long fixtureRestriction) {
        this.fixtureRestriction = fixtureRestriction;
    }

    public Long getLiveFeedRetentionTime() {
        return liveFeedRetentionTime;
    }

    public void setLiveFeedRetentionTime(Long liveFeedRetentionTime) {
        this.liveFeedRetentionTime = liveFeedRetentionTime;
    }

    /**
     * Builds text such as the localized league label, a comma and a space, then the category name.
     * The category must be set, since it is dereferenced without a check.
     */
    public String getDescription(Context context) {
        return context.getString(isCup()? R.string.cup : R.string.league) + ", " + getCategory().getName();
    }

}
