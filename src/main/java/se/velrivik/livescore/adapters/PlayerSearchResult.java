package se.velrivik.livescore.adapters;

/**
 * A "player" search hit: the player's club team and nationality come with it.
 */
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
