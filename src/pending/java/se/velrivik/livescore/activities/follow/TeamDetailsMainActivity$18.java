/*
 * Comparator that orders a team's seasons. Ended seasons go after running ones, and within each
 * group a season with no tournament sorts last.
 */
package se.velrivik.livescore.activities.follow;

import java.util.Comparator;
import java.util.Date;

import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Season;

class TeamDetailsMainActivity$18
implements Comparator<Season> {

  final TeamDetailsMainActivity self;

  TeamDetailsMainActivity$18(TeamDetailsMainActivity self) {
    this.self = self;
  }

  // Running seasons first, then league before cup, then by world rank
  @Override
  public int compare(Season first, Season second) {
    // A season counts as over only if its end date is strictly before now. getEndDate must not
    // return null, or this line throws.
    boolean firstOver = first.getEndDate().before(new Date());
    boolean secondOver = second.getEndDate().before(new Date());
    if ((firstOver) && (!secondOver)) {
      return 1;
    }
    if ((!firstOver) && (secondOver)) {
      return -1;
    }
    if ((first.getUniqueTournament() == null) && (second.getUniqueTournament() == null)) {
      return 0;
    }
    if (first.getUniqueTournament() == null) {
      return 1;
    }
    if (second.getUniqueTournament() == null) {
      return -1;
    }
    boolean oneCup = first.getUniqueTournament().isCup();
    boolean twoCup = second.getUniqueTournament().isCup();
    if ((oneCup) && (!twoCup)) {
      return 1;
    }
    if ((!oneCup) && (twoCup)) {
      return -1;
    }
    // When both seasons share the same running state and type, the order is left to
    // Util.compareValues on their world ranks.
    return Util.compareValues(first.getUniqueTournament().getWorldRank(), second.getUniqueTournament().getWorldRank());
  }
}
