/*
 * Tallies each player's match events into lineup indicators, keyed by player id. computeIndicators
 * walks the current feed model and buildPlayerIndicators walks the legacy one, using the same
 * rules. Goals and own goals are counted apart, a yellow never replaces a red, and each
 * substitution marks both the player coming in and the player going out. Each walk uses its own
 * get-or-create helper, so the first event for an id makes that player's entry and later events
 * update it. A null feed collection gives an empty map.
 */
package se.velrivik.livescore.activities.match;

import java.util.Collection;
import java.util.HashMap;

import se.velrivik.livescore.model.PlayerLineupIndicators;
import se.velrivik.livescore.model.remote.old_entities.CardLiveFeed;
import se.velrivik.livescore.model.remote.old_entities.GoalLiveFeed;
import se.velrivik.livescore.model.remote.old_entities.LiveFeed;
import se.velrivik.livescore.model.remote.old_entities.SubstitutionLiveFeed;

public class LineupUtil {

	/**
	 * Returns the entry for playerId, or inserts a fresh one with zero counts and NONE statuses
	 * the first time that id is seen. A null id is a valid HashMap key, so all events without a
	 * player id share one entry under null.
	 */
	private static PlayerLineupIndicators getOrCreateIndicators(HashMap<Long, PlayerLineupIndicators> indicators, Long playerId) {
		PlayerLineupIndicators playerLineupIndicators = indicators.get(playerId);
		if (playerLineupIndicators == null) {
			playerLineupIndicators = new PlayerLineupIndicators();
			indicators.put(playerId, playerLineupIndicators);
		}
		return playerLineupIndicators;
	}

	/**
	 * Events are applied in the collection's iteration order, which matters only for cards: a red
	 * after a yellow overwrites it, but a yellow after a red is ignored. Example: YELLOW then RED
	 * gives RED, and RED then YELLOW also gives RED.
	 */
	public static HashMap<Long, PlayerLineupIndicators> computeIndicators(Collection<LiveFeed> liveFeeds) {
		HashMap<Long, PlayerLineupIndicators> result = new HashMap<Long, PlayerLineupIndicators>();

		if (liveFeeds != null) {
			for (LiveFeed liveFeed : liveFeeds) {
				if (liveFeed instanceof GoalLiveFeed) {
					GoalLiveFeed goalFeed = (GoalLiveFeed) liveFeed;
					PlayerLineupIndicators indicators = getOrCreateIndicators(result, goalFeed.getPlayerId());

					// A null flag, or any flag other than OWNGOAL such as PENALTY or HEADING,
					// counts as an ordinary goal.
					if (goalFeed.getFlag() == GoalLiveFeed.Flag.OWNGOAL) {
						indicators.increaseOwnGoals();
					} else {
						indicators.increaseGoals();
					}
				}

				if (liveFeed instanceof CardLiveFeed) {
					CardLiveFeed cardFeed = (CardLiveFeed) liveFeed;
					PlayerLineupIndicators indicators = getOrCreateIndicators(result, cardFeed.getPlayerId());
					CardLiveFeed.CardType cardType = cardFeed.getType();
					// A card with no type still creates the player's entry but leaves its card
					// status unchanged.
					if (cardType != null)
						switch (cardType) {
							case YELLOW:
								// Keeps an earlier red from being lowered to yellow.
								if (indicators.getCardStatus() != PlayerLineupIndicators.CardStatus.RED)
									indicators.setCardStatus(PlayerLineupIndicators.CardStatus.YELLOW);
								break;
							// A second yellow goes straight to RED, because the indicator model
							// has no separate second-yellow status.
							case YELLOW_RED:
								indicators.setCardStatus(PlayerLineupIndicators.CardStatus.RED);
								break;
							case RED:
								indicators.setCardStatus(PlayerLineupIndicators.CardStatus.RED);
								break;
						}
				}

				if (liveFeed instanceof SubstitutionLiveFeed) {
					SubstitutionLiveFeed subFeed = (SubstitutionLiveFeed) liveFeed;
					// The in and out calls are independent per player, so a player who comes on
					// and is later taken off ends as INOUT through addSubstituteStatus.
					getOrCreateIndicators(result, subFeed.getPlayerInId()).addSubstituteStatus(PlayerLineupIndicators.SubstituteStatus.IN);
					getOrCreateIndicators(result, subFeed.getPlayerOutId()).addSubstituteStatus(PlayerLineupIndicators.SubstituteStatus.OUT);
				}
			}
		}
		return result;
	}

	/**
	 * computeIndicators over the legacy feed the match screen holds, giving the legacy indicators
	 * its lineup players carry (the older lineup tab, LineupFragment): goals and own goals apart,
	 * a red card sticks, a second substitution makes INOUT.
	 */
	public static HashMap<Long, se.velrivik.livescore.legacy.api.model.entities.PlayerLineupIndicators> buildPlayerIndicators(
			Collection<se.velrivik.livescore.legacy.api.model.entities.LiveFeed> liveFeeds) {
		HashMap<Long, se.velrivik.livescore.legacy.api.model.entities.PlayerLineupIndicators> result = new HashMap<>();
		if (liveFeeds == null) {
			return result;
		}
		for (se.velrivik.livescore.legacy.api.model.entities.LiveFeed liveFeed : liveFeeds) {
			if (liveFeed instanceof se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed) {
				se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed goal = (se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed) liveFeed;
				if (goal.getFlag() == se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed.Flag.OWNGOAL) {
					legacyIndicators(result, goal.getPlayerId()).increaseOwnGoals();
				} else {
					legacyIndicators(result, goal.getPlayerId()).increaseGoals();
				}
			} else if (liveFeed instanceof se.velrivik.livescore.legacy.api.model.entities.CardLiveFeed) {
				se.velrivik.livescore.legacy.api.model.entities.CardLiveFeed card = (se.velrivik.livescore.legacy.api.model.entities.CardLiveFeed) liveFeed;
				se.velrivik.livescore.legacy.api.model.entities.PlayerLineupIndicators indicators = legacyIndicators(result, card.getPlayerId());
				if (card.getType() == se.velrivik.livescore.legacy.api.model.entities.CardLiveFeed.CardType.YELLOW) {
					if (indicators.getCardStatus() != se.velrivik.livescore.legacy.api.model.entities.PlayerLineupIndicators.CardStatus.RED) {
						indicators.setCardStatus(se.velrivik.livescore.legacy.api.model.entities.PlayerLineupIndicators.CardStatus.YELLOW);
					}
				} else if (card.getType() != null) {
					indicators.setCardStatus(se.velrivik.livescore.legacy.api.model.entities.PlayerLineupIndicators.CardStatus.RED);
				}
			} else if (liveFeed instanceof se.velrivik.livescore.legacy.api.model.entities.SubstitutionLiveFeed) {
				se.velrivik.livescore.legacy.api.model.entities.SubstitutionLiveFeed sub = (se.velrivik.livescore.legacy.api.model.entities.SubstitutionLiveFeed) liveFeed;
				legacyIndicators(result, sub.getPlayerInId()).addSubstituteStatus(se.velrivik.livescore.legacy.api.model.entities.PlayerLineupIndicators.SubstituteStatus.IN);
				legacyIndicators(result, sub.getPlayerOutId()).addSubstituteStatus(se.velrivik.livescore.legacy.api.model.entities.PlayerLineupIndicators.SubstituteStatus.OUT);
			}
		}
		return result;
	}

	/**
	 * Same get-or-create rule as getOrCreateIndicators, but for the legacy indicator type; a null
	 * playerId is stored under the null key.
	 */
	private static se.velrivik.livescore.legacy.api.model.entities.PlayerLineupIndicators legacyIndicators(
			HashMap<Long, se.velrivik.livescore.legacy.api.model.entities.PlayerLineupIndicators> indicators, Long playerId) {
		se.velrivik.livescore.legacy.api.model.entities.PlayerLineupIndicators playerIndicators = indicators.get(playerId);
		if (playerIndicators == null) {
			playerIndicators = new se.velrivik.livescore.legacy.api.model.entities.PlayerLineupIndicators();
			indicators.put(playerId, playerIndicators);
		}
		return playerIndicators;
	}
}
