package se.velrivik.livescore.adapters;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A player hit of a search: besides the result's fields, the player's club team and nationality
 * (whose flag the search shows).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlayerSearchResult extends SearchResult {

    private static final long serialVersionUID = 1L;

    private Long clubTeamId;
    private Long nationalityId;

    public Long getClubTeamId() {
        return clubTeamId;
    }

    public void setClubTeamId(Long clubTeamId) {
        this.clubTeamId = clubTeamId;
    }

    public Long getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(Long nationalityId) {
        this.nationalityId = nationalityId;
    }
}
