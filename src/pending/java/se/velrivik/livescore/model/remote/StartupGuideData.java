/*
 * Groups the data returned for a startup guide: a local tournament, three team holders, three
 * tournament holders, a country, categories and league or cup associations. Each field is bound by
 * @JsonProperty to a snake_case JSON key. The accessors only get and set fields, so anything
 * Jackson receives without its key stays null.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collection;

import se.velrivik.livescore.remote.TeamsAndPreselectedHolder;
import se.velrivik.livescore.remote.TournamentsAndPreselectedHolder;

public class StartupGuideData {

    /**
     * Package-private, unlike the other fields, but it is still bound to "local_tournament"
     * through its annotation.
     */
    @JsonProperty("local_tournament")
    UniqueTournament localTournament;

    /**
     * The three team holders come from local_teams, national_teams and popular_teams. They share
     * one holder type, so only the key tells them apart.
     */
    @JsonProperty("local_teams")
    private TeamsAndPreselectedHolder localTeamsHolder;
    @JsonProperty("national_teams")
    private TeamsAndPreselectedHolder nationalTeamsHolder;
    @JsonProperty("popular_teams")
    private TeamsAndPreselectedHolder popularTeamsHolder;
    /**
     * The tournament holders are bound to popular_tournaments, national_tournaments and
     * international_tournaments.
     */
    @JsonProperty("popular_tournaments")
    private TournamentsAndPreselectedHolder popularTournamentsHolder;
    /**
     * The field name is singular while its key is plural. The getter and setter follow the field
     * name.
     */
    @JsonProperty("national_tournaments")
    private TournamentsAndPreselectedHolder nationalTournamentHolder;
    @JsonProperty("international_tournaments")
    private TournamentsAndPreselectedHolder internationalTournamentsHolder;
    @JsonProperty("country")
    private Country country;
    /**
     * The collections are taken as Jackson builds them, and the setters replace the reference
     * without copying.
     */
    @JsonProperty("categories")
    private Collection<Category> categories;
    @JsonProperty("leagues_cups_associations")
    private Collection<LeagueCupAssociation> leaguesCupsAssociations;

    /**
     * The field annotations fix the JSON keys, so renaming these accessors does not change which
     * keys are read.
     */
    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public TournamentsAndPreselectedHolder getNationalTournamentHolder() {
        return nationalTournamentHolder;
    }

    public void setNationalTournamentHolder(
            TournamentsAndPreselectedHolder nationalTournamentHolder) {
        this.nationalTournamentHolder = nationalTournamentHolder;
    }

    public TournamentsAndPreselectedHolder getInternationalTournamentsHolder() {
        return internationalTournamentsHolder;
    }

    public void setInternationalTournamentsHolder(
            TournamentsAndPreselectedHolder internationalTournamentsHolder) {
        this.internationalTournamentsHolder = internationalTournamentsHolder;
    }

    public TournamentsAndPreselectedHolder getPopularTournamentsHolder() {
        return popularTournamentsHolder;
    }

    public void setPopularTournamentsHolder(
            TournamentsAndPreselectedHolder popularTournamentsHolder) {
        this.popularTournamentsHolder = popularTournamentsHolder;
    }

    public TeamsAndPreselectedHolder getPopularTeamsHolder() {
        return popularTeamsHolder;
    }

    public void setPopularTeamsHolder(
            TeamsAndPreselectedHolder popularTeamsHolder) {
        this.popularTeamsHolder = popularTeamsHolder;
    }

    public Collection<Category> getCategories() {
        return categories;
    }

    public void setCategories(Collection<Category> categories) {
        this.categories = categories;
    }

    public Collection<LeagueCupAssociation> getLeaguesCupsAssociations() {
        return leaguesCupsAssociations;
    }

    public void setLeaguesCupsAssociations(Collection<LeagueCupAssociation> leaguesCupsAssociations) {
        this.leaguesCupsAssociations = leaguesCupsAssociations;
    }

    public UniqueTournament getLocalTournament() {
        return localTournament;
    }

    public void setLocalTournament(UniqueTournament localTournament) {
        this.localTournament = localTournament;
    }

    public TeamsAndPreselectedHolder getLocalTeamsHolder() {
        return localTeamsHolder;
    }

    public void setLocalTeamsHolder(TeamsAndPreselectedHolder localTeamsHolder) {
        this.localTeamsHolder = localTeamsHolder;
    }

    public TeamsAndPreselectedHolder getNationalTeamsHolder() {
        return nationalTeamsHolder;
    }

    public void setNationalTeamsHolder(TeamsAndPreselectedHolder nationalTeamsHolder) {
        this.nationalTeamsHolder = nationalTeamsHolder;
    }
}
