/*
 * Getter/setter bean for app info: version numbers, a feature list, a nested Config of numeric
 * settings, Adzerk ad settings and a review popup fraction. Jackson skips the mopub_config and
 * third_party_auth_urls properties. Config-backed getters such as getApprovalVotePeriod read
 * straight from the nested Config rather than from fields of their own.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Collection;

@JsonIgnoreProperties(value = {"mopub_config"})
public class AppInfo {
	private int latestVersion;
	private int earliestSupportedVersion;
	private int reviewableVersion;
	// Starts as an empty Config, so its getters return 0, 0f or null before setConfig runs;
	// passing null to setConfig would make them throw.
	private Config config = new Config();
	// Starts empty, so hasFeature is false for every name. setFeatures swaps in the caller's
	// collection, and addFeature then adds to that collection.
	private Collection<String> features = new ArrayList<>();
	private AdzerkConfig adzerkConfig;
	private double reviewPopupUserFraction;

	public int getLatestVersion() {
		return latestVersion;
	}

	public int getEarliestSupportedVersion() {
		return earliestSupportedVersion;
	}

	public int getReviewableVersion() {
		return reviewableVersion;
	}

	public boolean hasFeature(String feature) {
		return features.contains(feature);
	}

	public void addFeature(String feature) {
		features.add(feature);
	}

	public int getPotmVoteTime() {
		return config.motmVoteTime;
	}

	public int getApprovalVotePeriod() {
		return config.approvalVotePeriod;
	}

	public AdzerkConfig getAdzerkConfig() {
		return adzerkConfig;
	}

	// Integer rather than int, so this is null when no value was given, unlike the int settings,
	// which default to 0.
	public Integer getNikeHypervenomStage() {
		return config.nikeHypervenom;
	}

	// Stored as a double and narrowed here, so 0.3 comes back as the nearest float, 0.3f.
	public float getReviewUserFraction() {
		return (float)reviewPopupUserFraction;
	}

	public float getHttpsUserFraction() {
		return config.httpsRatio;
	}

	public void setLatestVersion(int latestVersion) {
		this.latestVersion = latestVersion;
	}

	public void setEarliestSupportedVersion(int earliestSupportedVersion) {
		this.earliestSupportedVersion = earliestSupportedVersion;
	}

	public void setReviewableVersion(int reviewableVersion) {
		this.reviewableVersion = reviewableVersion;
	}

	public void setFeatures(Collection<String> features) {
		this.features = features;
	}

	public void setAdzerkConfig(AdzerkConfig adzerkConfig) {
		this.adzerkConfig = adzerkConfig;
	}

	public void setConfig(Config config) {
		this.config = config;
	}

	public void setReviewPopupUserFraction(double reviewPopupUserFraction) {
		this.reviewPopupUserFraction = reviewPopupUserFraction;
	}

	@JsonIgnoreProperties(value = {"third_party_auth_urls"})
	public static class Config {
		private int motmVoteTime;
		private int approvalVotePeriod;
		private Integer nikeHypervenom;
		private float httpsRatio;

		public void setMotmVoteTime(int motmVoteTime) {
			this.motmVoteTime = motmVoteTime;
		}

		public void setApprovalVotePeriod(int approvalVotePeriod) {
			this.approvalVotePeriod = approvalVotePeriod;
		}

		public void setNikeHypervenom(Integer nikeHypervenom) {
			this.nikeHypervenom = nikeHypervenom;
		}

		public void setHttpsRatio(float httpsRatio) {
			this.httpsRatio = httpsRatio;
		}
	}

}
