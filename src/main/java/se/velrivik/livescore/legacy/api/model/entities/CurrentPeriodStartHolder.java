package se.velrivik.livescore.legacy.api.model.entities;

import java.util.Date;

/**
 * Carries only the start of the current period. The field is package-private; Jackson sets it
 * through the setter and MatchLiveFeedResponse reads it through the getter.
 */
public class CurrentPeriodStartHolder {
    @SuppressWarnings("unused")
    Date currentPeriodStart;
    public Date getCurrentPeriodStart() {
        return currentPeriodStart;
    }

    public void setCurrentPeriodStart(Date currentPeriodStart) {
        this.currentPeriodStart = currentPeriodStart;
    }
}
