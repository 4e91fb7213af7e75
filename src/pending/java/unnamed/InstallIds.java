/*
 * Immutable value holding three identifiers, of which only crashlyticsInstallId is required and
 * the other two may be null. equals, hashCode and toString all cover the three fields, and two
 * null optional fields count as equal.
 */
package unnamed;

public final class InstallIds {
    public final String crashlyticsInstallId;
    public final String firebaseAuthenticationToken;
    public final String firebaseInstallationId;

    public InstallIds(String crashlyticsInstallId, String firebaseInstallationId, String firebaseAuthenticationToken) {
        // Rejecting a null crashlyticsInstallId here lets equals and hashCode call methods on it
        // without their own null checks.
        if (crashlyticsInstallId == null) {
            NullChecks.throwNull("Null crashlyticsInstallId");
            throw null;
        }
        this.crashlyticsInstallId = crashlyticsInstallId;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallIds) {
            InstallIds installIds = (InstallIds) obj;
            if (this.crashlyticsInstallId.equals(installIds.crashlyticsInstallId)) {
                String otherInstallationId = installIds.firebaseInstallationId;
                String installationId = this.firebaseInstallationId;
                // Each optional field matches when both are null or both are equal strings; a null
                // on one side only means not equal.
                if (installationId == null ? otherInstallationId == null : installationId.equals(otherInstallationId)) {
                    String otherToken = installIds.firebaseAuthenticationToken;
                    String token = this.firebaseAuthenticationToken;
                    if (token == null ? otherToken == null : token.equals(otherToken)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each field is XORed in and multiplied by 1000003; a null optional field contributes 0,
        // consistent with equals treating two nulls as equal, so equal instances always hash
        // alike.
        int hashCode = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
        String installationId = this.firebaseInstallationId;
        String token = this.firebaseAuthenticationToken;
        return ((hashCode ^ (installationId == null ? 0 : installationId.hashCode())) * 1000003) ^ (token != null ? token.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallIds{crashlyticsInstallId=");
        sb.append(this.crashlyticsInstallId);
        sb.append(", firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", firebaseAuthenticationToken=");
        return ResourceUtils.appendTwo(sb, this.firebaseAuthenticationToken, "}");
    }
}
