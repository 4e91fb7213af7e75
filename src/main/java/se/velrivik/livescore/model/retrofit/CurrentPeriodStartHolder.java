/*
 * Holds one Date that MatchLiveFeedResponse reads when it turns the current period start into a
 * LiveFeedTimeStamp.
 */
package se.velrivik.livescore.model.retrofit;

import java.util.Date;

public class CurrentPeriodStartHolder {
    Date currentPeriodStart;

    public Date getCurrentPeriodStart() {
        return currentPeriodStart;
    }

    public void setCurrentPeriodStart(Date currentPeriodStart) {
        this.currentPeriodStart = currentPeriodStart;
    }
}
