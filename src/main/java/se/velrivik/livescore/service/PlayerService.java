/*
 * Assembles a player's profile from three remote calls (bio, stats and transfer news). Each call
 * is caught separately, so one failure leaves only that part unset while the others still load.
 * The bio's team is replaced with the stored copy from TeamRepository, and the top-scorer methods
 * pass straight through to RemoteService.
 */
package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.model.TopScorer;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.model.remote.old_entities.PlayerInfo;
import se.velrivik.livescore.remote.RemoteService;

public class PlayerService {

    private RemoteService remoteService;
    private TeamRepository teamRepository;

    public PlayerService(RemoteService remoteService, TeamRepository teamRepository) {
        this.remoteService = remoteService;
        this.teamRepository = teamRepository;
    }

    /**
     * The returned PlayerInfo always exists and carries the id; any part whose call failed is
     * simply never set.
     */
    public PlayerInfo getPlayerInfo(Long playerId) {
        PlayerInfo playerInfo = new PlayerInfo();
        playerInfo.setId(playerId);

        try {
            playerInfo.setPlayerBio(remoteService.getPlayerBio(playerId));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs only when a bio arrived with a team. Whatever getStoredTeam returns is written back
        // into the bio.
        if (playerInfo.getPlayerBio() != null) {
            Team team = playerInfo.getPlayerBio().getTeam();
            if (team != null) {
                team = teamRepository.getStoredTeam(team);
                playerInfo.getPlayerBio().setTeam(team);
            }
        }

        try {
            playerInfo.setPlayerStats(remoteService.getPlayerStats(playerId));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            playerInfo.setTransferNews(remoteService.getTransferNewsForPlayer(playerId));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return playerInfo;
    }


    /** A competition's current top scorers, as the legacy API lists them (the world cup page asks for them). */
    public Collection<TopScorer> getTopScorers(UniqueTournament uniqueTournament) throws IOException {
        // Unlike getPlayerInfo, an IOException here propagates to the caller.
        return remoteService.getTopScorers(uniqueTournament);
    }

    /** The competition's goal frequency list (minutes per goal), the second list of its top scorers. */
    public Collection<TopScorer> getTopAssists(UniqueTournament uniqueTournament) throws IOException {
        return remoteService.getEffectiveTopScorers(uniqueTournament);
    }
}
