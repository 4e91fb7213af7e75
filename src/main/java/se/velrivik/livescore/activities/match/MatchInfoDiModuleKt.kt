/*
 * Builds a named Kodein module for a match fragment that binds a live feed facade to the match,
 * home and away team ids from the fragment's bundle.
 */
@file:JvmName("MatchInfoDiModuleKt")

package se.velrivik.livescore.activities.match

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.activities.MatchInfoFragment

fun MatchInfoFragment.matchInfoModule(): Kodein.Module {
  return Kodein.Module(name = "matchInfoModule") {
    // Built lazily once per container; the tags passed to instance must match the tagged Long
    // bindings below exactly.
    bind<LiveFeedFacade>() with singleton {
      LiveFeedFacadeMultiballImpl(
          instance("match_id"),
          instance("home_team_id"),
          instance("away_team_id"),
          instance()
      )
    }

    // Match and team ids are taken from the fragment's match data
    bind<Long>(tag = "match_id") with singleton {
      matchBundle.matchId
    }

    bind<Long>(tag = "home_team_id") with singleton {
      matchBundle.homeTeamId
    }

    bind<Long>(tag = "away_team_id") with singleton {
      matchBundle.awayTeamId
    }
  }
}
