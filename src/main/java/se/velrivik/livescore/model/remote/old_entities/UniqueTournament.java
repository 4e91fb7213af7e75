/*
 * Describes a competition with nullable fields for name, category, colour, level, gender, rank,
 * playoff tree, fixture restrictions and live-feed availability. Jackson fills gender from a
 * boolean "male" key. isCup, getDescription and getMainColorRGB derive display values from the
 * level, the category and the colour.
 */
package se.velrivik.livescore.model.remote.old_entities;

import android.content.Context;
import android.graphics.Color;

import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.misc.ForzaLogger;

public class UniqueTournament extends IdObject implements Serializable {

	public enum Gender {
		MALE, FEMALE;
	}

	private static final long serialVersionUID = 8178115217374001342L;

	private Category category;

	private Long categoryId;

	/**
	 * Packed 0xRRGGBB number, decoded by getMainColorRGB.
	 */
	private Long color;

	private Long fixtureRestriction;

	private String fixtureRestrictionReason;

	private Long fixtureRestrictionTime;

	private Gender gender;

	private Boolean hasPlayoffTree;

	private Integer level;

	private Date liveFeedAvailableFrom;

	private Long liveFeedRetentionTime;

	private String name;

	private Integer worldRank;

	public Category getCategory() {
		return category;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public Long getColor() {
		return color;
	}

	public String getDescription(Context context) {
		// Needs category itself set, not only categoryId, because getCategory() is dereferenced.
		// The result is the cup or league label, a comma and a space, then the category name.
		return context.getString(isCup() ? R.string.cup : R.string.league) + ", " + getCategory().getName();
	}

	public Long getFixtureRestriction() {
		return fixtureRestriction;
	}

	public String getFixtureRestrictionReason() {
		return fixtureRestrictionReason;
	}

	public Long getFixtureRestrictionTime() {
		return fixtureRestrictionTime;
	}

	public Gender getGender() {
		return gender;
	}

	/**
	 * A null flag reads as false here, while getPlayoffTreeAvailable returns the raw value.
	 */
	public boolean getHasPlayoffTree() {
		return hasPlayoffTree != null && hasPlayoffTree;
	}

	public Integer getLevel() {
		return level;
	}

	public Date getLiveFeedAvailableFrom() {
		return liveFeedAvailableFrom;
	}

	public Long getLiveFeedRetentionTime() {
		return liveFeedRetentionTime;
	}

	/**
	 * With no colour the result is 0. Otherwise each byte comes from dividing by 256², 256 and 1
	 * and taking the remainder mod 256, truncated to int. These form "#rrggbb" for
	 * Color.parseColor, which returns an opaque colour, e.g. 0x123456 gives "#123456". Bits above
	 * the low 24 are dropped.
	 */
	public int getMainColorRGB() {
		if (color == null)
			return 0;
		ForzaLogger.log("compcolor", Long.toHexString(color));
		return Color
				.parseColor("#"
						+ String.format(Locale.US, "%02x%02x%02x",
								(int) ((double) color / (Math.pow(256, 2)) % 256.0), (int) ((double) color / (Math.pow(256, 1)) % 256.0),
								(int) ((double) color / (Math.pow(256, 0)) % 256.0)));
	}

	public String getName() {
		return name;
	}

	public Boolean getPlayoffTreeAvailable() {
		return hasPlayoffTree;
	}

	public Integer getWorldRank() {
		return worldRank;
	}

	/**
	 * A missing level counts as a cup, the same as level 0; any other level is shown as a league.
	 */
	public boolean isCup() {
		return level == null || level == 0;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setColor(Long color) {
		this.color = color;
	}

	public void setFixtureRestriction(Long fixtureRestriction) {
		this.fixtureRestriction = fixtureRestriction;
	}

	public void setFixtureRestrictionReason(String fixtureRestrictionReason) {
		this.fixtureRestrictionReason = fixtureRestrictionReason;
	}

	public void setFixtureRestrictionTime(Long fixtureRestrictionTime) {
		this.fixtureRestrictionTime = fixtureRestrictionTime;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	/**
	 * Jackson maps the boolean "male" key here: true gives MALE and false gives FEMALE. Without
	 * the key, gender keeps whatever setGender stored, or null.
	 */
	@JsonSetter("male")
	public void setGenderFromJson(boolean male) {
		this.gender = male ? Gender.MALE : Gender.FEMALE;
	}

	public void setHasPlayoffTree(Boolean hasPlayoffTree) {
		this.hasPlayoffTree = hasPlayoffTree;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setLiveFeedAvailableFrom(Date liveFeedAvailableFrom) {
		this.liveFeedAvailableFrom = liveFeedAvailableFrom;
	}

	public void setLiveFeedRetentionTime(Long liveFeedRetentionTime) {
		this.liveFeedRetentionTime = liveFeedRetentionTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setWorldRank(Integer worldRank) {
		this.worldRank = worldRank;
	}

	@Override
	public String toString() {
		return name + " [" + getId() + "]";
	}

}
