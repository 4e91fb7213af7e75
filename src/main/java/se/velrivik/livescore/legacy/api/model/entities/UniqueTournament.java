/*
 * Holds a competition's data as read from JSON: name, gender, category, color, level, fixture
 * restrictions, live feed availability, world rank and playoff tree flag. Jackson fills gender
 * from a boolean "male" property through setGenderFromJson. The level decides whether
 * getDescription calls it a cup or a league. getMainColorRGB rebuilds an opaque Android color from
 * the stored long.
 */
package se.velrivik.livescore.legacy.api.model.entities;

import android.content.Context;
import android.graphics.Color;

import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.Date;
import java.util.Locale;

import se.velrivik.livescore.legacy.api.R;

public class UniqueTournament extends IdObject {

	public enum Gender {
		MALE, FEMALE
	}

	private static final long serialVersionUID = 8178115217374001342L;

	private String name;
	private Gender gender;

	private Long categoryId;

	private Category category;

	private Long color;

	private Long fixtureRestriction;

	private Long fixtureRestrictionTime;

	private String fixtureRestrictionReason;

	// null or 0 means cup
	private Integer level;

	private Date liveFeedAvailableFrom;

	private Long liveFeedRetentionTime;

	private Integer worldRank;

	/** Whether the competition has a playoff tree (the legacy tournament list's has_playoff_tree). */
	private Boolean hasPlayoffTree;

	public Category getCategory() {
		return category;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public Long getColor() {
		return color;
	}

	/**
	 * Needs category to be set, as getCategory().getName() is called with no null check; the
	 * result is the localized cup or league word, a comma, and the category name.
	 */
	public String getDescription(Context context) {
		String description = context.getString(isCup() ? R.string.cup : R.string.league);
		description += ", " + getCategory().getName();
		return description;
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
	 * Takes the low three bytes of color as red, green and blue: 0x1E90FF (2003199) gives r 30, g
	 * 144 and b 255, formatted as "#1e90ff", which Color.parseColor returns as opaque 0xFF1E90FF.
	 * Bits above the low 24 drop out through the % 256, and a null color gives 0.
	 */
	public int getMainColorRGB() {
		if (color == null) {
			return 0;
		}
		int r = (int) (color / Math.pow(256, 2) % 256);
		int g = (int) (color / Math.pow(256, 1) % 256);
		int b = (int) (color / Math.pow(256, 0) % 256);

		return Color.parseColor("#" + String.format(Locale.US, "%02x%02x%02x", r, g, b));
	}

	public String getName() {
		return name;
	}

	public Integer getWorldRank() {
		return worldRank;
	}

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

	public void setFixtureRestriction(Long fixtureRestrictionCount) {
		this.fixtureRestriction = fixtureRestrictionCount;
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
	 * Jackson calls this for the "male" property; true maps to MALE and false to FEMALE.
	 */
	@JsonSetter("male")
	public void setGenderFromJson(boolean male) {
		gender = male ? Gender.MALE : Gender.FEMALE;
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

	/**
	 * An unset flag reads as false.
	 */
	public boolean getHasPlayoffTree() {
		return hasPlayoffTree != null && hasPlayoffTree;
	}

	public void setHasPlayoffTree(Boolean hasPlayoffTree) {
		this.hasPlayoffTree = hasPlayoffTree;
	}

	@Override
	public String toString() {
		return name + " [" + getId() + "]";
	}
}
