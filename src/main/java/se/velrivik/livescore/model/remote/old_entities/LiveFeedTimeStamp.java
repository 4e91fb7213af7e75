/*
 * Serializable pair of a match id and the Date its live feed was last updated; both stay null
 * until their setters run.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.io.Serializable;
import java.util.Date;

public class LiveFeedTimeStamp implements Serializable {
  private static final long serialVersionUID = 6118759854873270414L;
  private Long matchId;
  private Date updatedAt;
  
  public Long getMatchId() {
    return matchId;
  }

  public Date getUpdatedAt() {
    return updatedAt;
  }

  public void setMatchId(Long matchId) {
    this.matchId = matchId;
  }

  public void setUpdatedAt(Date updatedAt) {
    this.updatedAt = updatedAt;
  }

}
