/*
 * Renders a team destination when kind is 0 and a tournament destination for any other kind. It
 * reads a numeric id and a ScreenName referrer from the back stack entry's arguments. It then
 * remembers a state object keyed by that id, using a LoaderFactory built from the holder. That
 * state, a locale callback and the content go to UiHelpers.renderThemeSection under the referrer.
 */
package unnamed;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReferrerRouteAction implements ComposableContent4 {
	public final byte kind;
	public final SyncStateHolder teamOrTournamentKey;
	public final OnBackAction content;

	public ReferrerRouteAction(SyncStateHolder holder, OnBackAction content, byte kind) {
		this.kind = kind;
		this.teamOrTournamentKey = holder;
		this.content = content;
	}

	@Override
	public final Object invoke(Object receiver, Object entry, Object composer, Object changedFlags) {
		byte kind = this.kind;
		ix9 empty = m12.a;
		OnBackAction content = this.content;
		SyncStateHolder holder = this.teamOrTournamentKey;
		Unit unit = null;
		NavArguments backStackEntry = (NavArguments) entry;
		Composer composerValue = (Composer) composer;
		switch (kind) {
			case 0: {
				BaseBundle arguments = backStackEntry.b();
				if (arguments != null) {
					String id = arguments.getString("id");
					if (id != null) {
						// parseLong throws NumberFormatException when the id argument is not a
						// decimal long, for example "12a".
						long teamId = Long.parseLong(id);
						ModelCompanion2 companion = FollowedTeam.Companion;
						BaseBundle referrerArguments = backStackEntry.b();
						if (referrerArguments != null) {
							String referrerName = referrerArguments.getString("referrer");
							if (referrerName != null) {
								ScreenName referrer = ScreenName.valueOf(referrerName);
								if (referrer != null) {
									// The key is built from "team(", the team id and ")"; the
									// other branch uses "tournament(" instead.
									String key = ArcBuilderKt.concatWithLong("team(", teamId, ")");
									ComposerImpl composerImpl = (ComposerImpl) composerValue;
									// The non-short-circuit | makes both checks run on every call,
									// so the second one is not skipped when the first is true.
									boolean changed = composerImpl.g(holder) | composerImpl.f(teamId);
									Object factory = composerImpl.P();
									// A new LoaderFactory, tagged with byte 6 here and 1 in the
									// other branch, replaces the value from P() when either check
									// is true or P() returned the sentinel in empty; the new
									// factory is handed to m0.
									if (changed || factory == empty) {
										factory = new LoaderFactory(holder, teamId, (byte) 6);
										composerImpl.m0(factory);
									}

									// The result of rememberMapped is cast to TeamState here and
									// to CachingNetworkScope in the tournament branch.
									TeamState state = (TeamState) TaskFileUtils.rememberMapped(holder, key, (Function0) factory, composerImpl);
									Function2 localeCallback = qid.rememberLocaleCallback(composerImpl);
									UiHelpers.renderThemeSection(referrer, ComposeInternals.rememberValueHolder(-463773447, true, new ReferrerContent(state, localeCallback, content, (byte) 27), composerImpl), composerImpl, 48);
									return Unit.INSTANCE;
								}
							}
						}

						// A missing id, referrer bundle or referrer name ends in a
						// Logger3.throwIllegalState call, and the null in unit is returned only if
						// that call comes back.
						Logger3.throwIllegalState("No referrer provided");
						return unit;
					}
				}

				Logger3.throwIllegalState("No tournamentId provided");
				return unit;
			}
			// Every kind other than 0 lands here and repeats the team steps with the tournament
			// id.
			default: {
				BaseBundle arguments = backStackEntry.b();
				if (arguments != null) {
					String id = arguments.getString("id");
					if (id != null) {
						long tournamentId = Long.parseLong(id);
						LongIdCompanion companion = LongId.Companion;
						BaseBundle referrerArguments = backStackEntry.b();
						if (referrerArguments != null) {
							String referrerName = referrerArguments.getString("referrer");
							if (referrerName != null) {
								ScreenName referrer = ScreenName.valueOf(referrerName);
								if (referrer != null) {
									String key = ArcBuilderKt.concatWithLong("tournament(", tournamentId, ")");
									ComposerImpl composerImpl = (ComposerImpl) composerValue;
									boolean changed = composerImpl.g(holder) | composerImpl.f(tournamentId);
									Object factory = composerImpl.P();
									if (changed || factory == empty) {
										factory = new LoaderFactory(holder, tournamentId, (byte) 1);
										composerImpl.m0(factory);
									}

									CachingNetworkScope scope = (CachingNetworkScope) TaskFileUtils.rememberMapped(holder, key, (Function0) factory, composerImpl);
									Function2 localeCallback = qid.rememberLocaleCallback(composerImpl);
									UiHelpers.renderThemeSection(referrer, ComposeInternals.rememberValueHolder(1843789922, true, new ReferrerContent(scope, localeCallback, content, (byte) 25), composerImpl), composerImpl, 48);
									return Unit.INSTANCE;
								}
							}
						}

						Logger3.throwIllegalState("No referrer provided");
						return unit;
					}
				}

				Logger3.throwIllegalState("No tournamentId provided");
				return unit;
			}
		}
	}
}
