/*
 * Immutable value holding a crash report's identifiers and versions, plus an optional session,
 * native payload and exit info. Its equals, hashCode and toString work field by field, and
 * toBuilder copies every field into a CrashReportBuilder so that edited copies can be made.
 * sdkVersion, gmpAppId, installationUuid, buildVersion and displayVersion are dereferenced without
 * null checks in equals and hashCode, so they must be non-null; the other reference fields may be
 * null.
 */
package unnamed;

public final class CrashReport extends CrashReportBase {
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;
    public final String appQualitySessionId;
    public final String buildVersion;
    public final String displayVersion;
    public final Session session;
    public final NdkPayload ndkPayload;
    public final AppExitInfo appExitInfo;

    /**
     * Stores the arguments as given, without validation, so a null required field fails only
     * later, in equals or hashCode.
     */
    public CrashReport(String sdkVersion, String gmpAppId, int platform, String installationUuid, String firebaseInstallationId, String firebaseAuthenticationToken, String appQualitySessionId, String buildVersion, String displayVersion, Session session, NdkPayload ndkPayload, AppExitInfo appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
        this.appQualitySessionId = appQualitySessionId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }

    @Override
    public final CrashReportBuilder toBuilder() {
        CrashReportBuilder builder = new CrashReportBuilder();
        builder.sdkVersion = this.sdkVersion;
        builder.gmpAppId = this.gmpAppId;
        builder.platform = this.platform;
        builder.installationUuid = this.installationUuid;
        builder.firebaseInstallationId = this.firebaseInstallationId;
        builder.firebaseAuthenticationToken = this.firebaseAuthenticationToken;
        builder.appQualitySessionId = this.appQualitySessionId;
        builder.buildVersion = this.buildVersion;
        builder.displayVersion = this.displayVersion;
        builder.session = this.session;
        builder.ndkPayload = this.ndkPayload;
        builder.appExitInfo = this.appExitInfo;
        // Besides copying the fields, this sets the builder's setBits mask to 1, so the builder
        // does not start from a zero mask.
        builder.setBits = 1;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any object that is not a CrashReportBase returns false; otherwise all twelve fields are
        // compared.
        if (obj instanceof CrashReportBase) {
            CrashReport other = (CrashReport) (CrashReportBase) obj;
            // Required fields use equals and platform uses ==; each optional field matches when
            // both values are null or both are equal.
            return this.sdkVersion.equals(other.sdkVersion) && this.gmpAppId.equals(other.gmpAppId) && this.platform == other.platform && this.installationUuid.equals(other.installationUuid) && (this.firebaseInstallationId == null ? other.firebaseInstallationId == null : this.firebaseInstallationId.equals(other.firebaseInstallationId)) && (this.firebaseAuthenticationToken == null ? other.firebaseAuthenticationToken == null : this.firebaseAuthenticationToken.equals(other.firebaseAuthenticationToken)) && (this.appQualitySessionId == null ? other.appQualitySessionId == null : this.appQualitySessionId.equals(other.appQualitySessionId)) && this.buildVersion.equals(other.buildVersion) && this.displayVersion.equals(other.displayVersion) && (this.session == null ? other.session == null : this.session.equals(other.session)) && (this.ndkPayload == null ? other.ndkPayload == null : this.ndkPayload.equals(other.ndkPayload)) && (this.appExitInfo == null ? other.appExitInfo == null : this.appExitInfo.equals(other.appExitInfo));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from 1000003, then for each field in declaration order multiplies the running
        // hash by 1000003, letting the int overflow wrap, and XORs in that field's hash; null
        // optional fields add 0, and platform adds its int value directly.
        int hash = 1000003;
        // The first two fields are folded in one step: (1000003 XOR the sdkVersion hash) times
        // 1000003, then XOR the gmpAppId hash.
        hash = 1000003 * (hash ^ this.sdkVersion.hashCode()) ^ this.gmpAppId.hashCode();
        hash = 1000003 * hash ^ this.platform;
        hash = 1000003 * hash ^ this.installationUuid.hashCode();
        hash = 1000003 * hash ^ (this.firebaseInstallationId == null ? 0 : this.firebaseInstallationId.hashCode());
        hash = 1000003 * hash ^ (this.firebaseAuthenticationToken == null ? 0 : this.firebaseAuthenticationToken.hashCode());
        hash = 1000003 * hash ^ (this.appQualitySessionId == null ? 0 : this.appQualitySessionId.hashCode());
        hash = 1000003 * hash ^ this.buildVersion.hashCode();
        hash = 1000003 * hash ^ this.displayVersion.hashCode();
        hash = 1000003 * hash ^ (this.session == null ? 0 : this.session.hashCode());
        hash = 1000003 * hash ^ (this.ndkPayload == null ? 0 : this.ndkPayload.hashCode());
        hash = 1000003 * hash ^ (this.appExitInfo == null ? 0 : this.appExitInfo.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order inside CrashlyticsReport{...}, with null fields
        // shown as the text null.
        return "CrashlyticsReport{sdkVersion=" + this.sdkVersion + ", gmpAppId=" + this.gmpAppId + ", platform=" + this.platform + ", installationUuid=" + this.installationUuid + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + ", appQualitySessionId=" + this.appQualitySessionId + ", buildVersion=" + this.buildVersion + ", displayVersion=" + this.displayVersion + ", session=" + this.session + ", ndkPayload=" + this.ndkPayload + ", appExitInfo=" + this.appExitInfo + "}";
    }
}
