/*
 * Holds app-wide settings that Jackson reads from a JSON payload: version thresholds, user
 * fractions, enabled feature names and a nested config block. The config getters reach into the
 * nested Config object directly, so they rely on config being non-null.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collection;

/**
 * These top-level keys are skipped when reading, so their contents never reach any field.
 */
@JsonIgnoreProperties({"mopub_config", "potm_vote_unique_tournament_whitelist"})
public class AppInfo {

    @JsonIgnoreProperties("third_party_auth_urls")
    public static class Config {

        /**
         * Boxed, so an absent key leaves null, unlike httpsRatio, which stays 0 when missing.
         */
        @JsonProperty("nike_hypervenom")
        private Integer nikeHypervenom;

        @JsonProperty("https_ratio")
        private float httpsRatio;

        public void setNikeHypervenom(Integer nikeHypervenom) {
            this.nikeHypervenom = nikeHypervenom;
        }

        public void setHttpsRatio(float httpsRatio) {
            this.httpsRatio = httpsRatio;
        }
    }

    // Starts as an empty Config, so the config getters return 0 and null when the payload lacks a
    // config object.
    @JsonProperty("config")
    private Config config = new Config();

    @JsonProperty("review_popup_user_fraction")
    private double reviewPopupUserFraction;

    @JsonProperty("reviewable_version")
    private int reviewableVersion;

    @JsonProperty("latest_version")
    private int latestVersion;

    @JsonProperty("earliest_supported_version")
    private int earliestSupportedVersion;

    // hasFeature checks membership in whichever collection is current; setFeatures replaces it and
    // addFeature appends to it.
    @JsonProperty("features")
    private Collection<String> features = new ArrayList<>();

    public void addFeature(String feature) {
        features.add(feature);
    }

    public int getEarliestSupportedVersion() {
        return earliestSupportedVersion;
    }

    public float getHttpsUserFraction() {
        return config.httpsRatio;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    public Integer getNikeHypervenomStage() {
        return config.nikeHypervenom;
    }

    // Stored as a double but narrowed to float here, so very fine fractions lose precision.
    public float getReviewUserFraction() {
        return (float) reviewPopupUserFraction;
    }

    public int getReviewableVersion() {
        return reviewableVersion;
    }

    public boolean hasFeature(String feature) {
        return features.contains(feature);
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setEarliestSupportedVersion(int earliestSupportedVersion) {
        this.earliestSupportedVersion = earliestSupportedVersion;
    }

    public void setFeatures(Collection<String> features) {
        this.features = features;
    }

    public void setLatestVersion(int latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setReviewPopupUserFraction(double reviewPopupUserFraction) {
        this.reviewPopupUserFraction = reviewPopupUserFraction;
    }

    public void setReviewableVersion(int reviewableVersion) {
        this.reviewableVersion = reviewableVersion;
    }
}
