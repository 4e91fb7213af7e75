package se.velrivik.livescore.model;

/**
 * The fans' predicted table of a season: the type the fans' table tab stands for (its teams come
 * from the host as FollowDetails.getFansTableTeams).
 */
public class FanPredictionTable {
}
