package se.velrivik.livescore.utils.uikit.models

import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.domain.Winner
import se.velrivik.livescore.domain.getMatchWinner

// Written from its callers (nike_tab Match, profile authorized Match): the winner of a match is
// the winner of its score.
fun MatchInfo.getWinner(): Winner = score.getMatchWinner()
