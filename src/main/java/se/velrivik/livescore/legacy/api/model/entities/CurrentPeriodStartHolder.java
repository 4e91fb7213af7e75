package se.velrivik.livescore.legacy.api.model.entities;

import java.util.Date;

/**
 * Carries only the start of the current period. The field is package-private and is set through
 * the setter, with no getter.
 */
public class CurrentPeriodStartHolder {
    @SuppressWarnings("unused")
    Date currentPeriodStart;
    public void setCurrentPeriodStart(Date currentPeriodStart) {
        this.currentPeriodStart = currentPeriodStart;
    }
}
