/*
 * AdSignalProvider that also reports consent state and status information as PrivacyState values.
 */
package unnamed;

public interface PrivacyStateProvider extends AdSignalProvider {
    PrivacyState getConsentState();

    PrivacyState getStatusInfo();
}
