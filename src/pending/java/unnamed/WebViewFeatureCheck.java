package unnamed;

import android.content.pm.PackageInfo;

import androidx.webkit.WebViewCompat;

/**
 * Feature check that adds a WebView package version or feature flag condition to the base check.
 */
public final class WebViewFeatureCheck extends FeatureCheck {
    public final byte caseId;

    public WebViewFeatureCheck(String featureName, String version, byte caseId) {
        super(featureName, version);
        this.caseId = caseId;
    }

    @Override
    public final boolean isSupported() {
        byte caseId = this.caseId;

        // caseId 0 adds a WebView version check; any other value is gated on a feature flag.
        switch (caseId) {
            case 0:
                // The base check must pass and the loaded WebView package must be new enough
                if (!super.isSupported()) {
                    return false;
                }
                // With no loaded WebView package the feature is reported unsupported.
                PackageInfo packageInfo = WebViewCompat.getCurrentLoadedWebViewPackage();
                return packageInfo == null
                    ? false
                    : PackageVersions.getLongVersionCode(packageInfo) >= 636700000L;

            default:
                // Only defer to the base check when the multi-profile feature flag is enabled
                return FeatureFlags.isEnabled("MULTI_PROFILE") ? super.isSupported() : false;
        }
    }
}
