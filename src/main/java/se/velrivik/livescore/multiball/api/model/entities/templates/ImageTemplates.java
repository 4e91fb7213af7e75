/*
 * Groups the optional image templates for player, region, team, tournament, stadium and TV
 * channel. Each is read from the JSON key in its annotation and stays null when that key is
 * absent. equals and hashCode cover all six fields, so equality rests on each template class's own
 * equals.
 */
package se.velrivik.livescore.multiball.api.model.entities.templates;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class ImageTemplates {
    /**
     * Every template field is marked nullable, so callers must check for null before reading any
     * paths from it.
     */
    @JsonProperty("player")
    @Nullable
    public PlayerTemplate playerTemplate;

    @JsonProperty("region")
    @Nullable
    public RegionTemplate regionTemplate;

    @JsonProperty("team")
    @Nullable
    public TeamTemplate teamTemplate;

    @JsonProperty("tournament")
    @Nullable
    public TournamentTemplate tournamentTemplate;

    @JsonProperty("stadium")
    @Nullable
    public StadiumTemplate stadiumTemplate;

    @JsonProperty("tv_channel")
    @Nullable
    public TvChannelTemplate tvChannelTemplate;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        ImageTemplates that = (ImageTemplates) object;
        // Objects.equals counts two missing templates as equal, while a null against a present
        // template is unequal.
        return Objects.equals(playerTemplate, that.playerTemplate)
            && Objects.equals(regionTemplate, that.regionTemplate)
            && Objects.equals(teamTemplate, that.teamTemplate)
            && Objects.equals(tournamentTemplate, that.tournamentTemplate)
            && Objects.equals(stadiumTemplate, that.stadiumTemplate)
            && Objects.equals(tvChannelTemplate, that.tvChannelTemplate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(playerTemplate, regionTemplate, teamTemplate, tournamentTemplate, stadiumTemplate, tvChannelTemplate);
    }

    @Override
    public String toString() {
        // The labels drop the Template suffix, so the printed keys differ from the field names.
        return "ImageTemplates{" +
                "player=" + playerTemplate +
                ", region=" + regionTemplate +
                ", team=" + teamTemplate +
                ", tournament=" + tournamentTemplate +
                ", stadium=" + stadiumTemplate +
                ", tvChannel=" + tvChannelTemplate +
                '}';
    }
}
