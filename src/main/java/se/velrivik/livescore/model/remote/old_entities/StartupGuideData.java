/*
 * Gathers the data for a startup guide in one Jackson-mapped object: categories, a country,
 * league/cup/association entries and a local tournament. It also holds objects for local, national
 * and popular teams and for national, international and popular tournaments. Each field is bound
 * to a snake_case JSON key by @JsonProperty, so renaming a Java field leaves the wire format
 * alone, but editing an annotation changes it. The class only stores and returns what was read: no
 * field is checked or defaulted, so a key absent from the JSON leaves its field null.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.remote.TeamsAndPreselectedHolder;
import se.velrivik.livescore.remote.TournamentsAndPreselectedHolder;

/**
 * Extends nothing and implements no interface, so unlike the IdObject entities it has no id and is
 * not Serializable.
 */
public class StartupGuideData {

	@JsonProperty("categories")
	private Collection<Category> categories;
	@JsonProperty("country")
	private Country country;
	@JsonProperty("international_tournaments")
	private TournamentsAndPreselectedHolder internationalTournamentsHolder;
	@JsonProperty("leagues_cups_associations")
	private Collection<LeagueCupAssociation> leaguesCupsAssociations;
	@JsonProperty("local_teams")
	private TeamsAndPreselectedHolder localTeamsHolder;
	/**
	 * The only field without private access; it is package-visible, yet Jackson binds it through
	 * the annotation like the rest.
	 */
	@JsonProperty("local_tournament")
	UniqueTournament localTournament;
	@JsonProperty("national_teams")
	private TeamsAndPreselectedHolder nationalTeamsHolder;
	/**
	 * The getter and setter for this holder use the singular NationalTournamentHolder, while the
	 * JSON key is plural national_tournaments; callers must use the singular accessor names.
	 */
	@JsonProperty("national_tournaments")
	private TournamentsAndPreselectedHolder nationalTournamentHolder;
	@JsonProperty("popular_teams")
	private TeamsAndPreselectedHolder popularTeamsHolder;
	@JsonProperty("popular_tournaments")
	private TournamentsAndPreselectedHolder popularTournamentsHolder;

	public Collection<Category> getCategories() {
		return categories;
	}

	public Country getCountry() {
		return country;
	}

	public TournamentsAndPreselectedHolder getInternationalTournamentsHolder() {
		return internationalTournamentsHolder;
	}

	public Collection<LeagueCupAssociation> getLeaguesCupsAssociations() {
		return leaguesCupsAssociations;
	}

	public TeamsAndPreselectedHolder getLocalTeamsHolder() {
		return localTeamsHolder;
	}

	public UniqueTournament getLocalTournament() {
		return localTournament;
	}

	public TeamsAndPreselectedHolder getNationalTeamsHolder() {
		return nationalTeamsHolder;
	}

	public TournamentsAndPreselectedHolder getNationalTournamentHolder() {
		return nationalTournamentHolder;
	}

	public TeamsAndPreselectedHolder getPopularTeamsHolder() {
		return popularTeamsHolder;
	}

	public TournamentsAndPreselectedHolder getPopularTournamentsHolder() {
		return popularTournamentsHolder;
	}

	public void setCategories(Collection<Category> categories) {
		this.categories = categories;
	}

	public void setCountry(Country country) {
		this.country = country;
	}

	public void setInternationalTournamentsHolder(TournamentsAndPreselectedHolder internationalTournamentsHolder) {
		this.internationalTournamentsHolder = internationalTournamentsHolder;
	}

	public void setLeaguesCupsAssociations(Collection<LeagueCupAssociation> leaguesCupsAssociations) {
		this.leaguesCupsAssociations = leaguesCupsAssociations;
	}

	public void setLocalTeamsHolder(TeamsAndPreselectedHolder localTeamsHolder) {
		this.localTeamsHolder = localTeamsHolder;
	}

	public void setLocalTournament(UniqueTournament localTournament) {
		this.localTournament = localTournament;
	}

	public void setNationalTeamsHolder(TeamsAndPreselectedHolder nationalTeamsHolder) {
		this.nationalTeamsHolder = nationalTeamsHolder;
	}

	public void setNationalTournamentHolder(TournamentsAndPreselectedHolder nationalTournamentHolder) {
		this.nationalTournamentHolder = nationalTournamentHolder;
	}

	public void setPopularTeamsHolder(TeamsAndPreselectedHolder popularTeamsHolder) {
		this.popularTeamsHolder = popularTeamsHolder;
	}

	public void setPopularTournamentsHolder(TournamentsAndPreselectedHolder popularTournamentsHolder) {
		this.popularTournamentsHolder = popularTournamentsHolder;
	}
}
