/*
 * Draws a match's lineups on a pitch and lists unplotted starters, bench players and injured or
 * suspended players below it. The hosting match screen supplies the match, lineups, events and
 * head-to-head data. setData builds pitch rows from each side's formation string, places the
 * starters by position, and passes a sorted player list to a RecyclerView adapter whose header is
 * the pitch view. onAttach must run before onCreateView, which sets the injector and views that
 * onActivityCreated needs, and setData relies on the adapter that onActivityCreated creates. Each
 * side's formation string is cached so that rows are rebuilt only when the formation or the row
 * count changes.
 */
package se.velrivik.livescore.activities.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MatchInfo;
import se.velrivik.livescore.activities.MatchInfoActivity;
import se.velrivik.livescore.adapters.LineupAdapterWithHeaders;
import se.velrivik.livescore.ads.AdPlacement;
import se.velrivik.livescore.ads.controllers.MatchAdController;
import se.velrivik.livescore.bitmaps.BitmapCache;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.misc.Animations;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.TeamBadge;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.legacy.api.model.entities.PlayerLineupIndicators;
import se.velrivik.livescore.model.holder.ObjectAndBooleanHolder;
import se.velrivik.livescore.model.remote.old_entities.HeadToHead;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.legacy.api.model.entities.Lineup;
import se.velrivik.livescore.legacy.api.model.entities.MatchLineup;
import se.velrivik.livescore.legacy.api.model.entities.Player;
import se.velrivik.livescore.legacy.api.model.entities.Suspension;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.sql.MatchDao;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.PlayerNameTextView;

public class LineupFragment extends MatchInfoDetailsFragment {

    private int pendingCount = 0;

    ViewGroup rootView;
    RecyclerView recyclerView;
    /**
     * Created in onActivityCreated; setData and showPlayers dereference it without a null check,
     * so they must run after that callback.
     */
    LineupAdapterWithHeaders adapter;
    private TextView homeTeamTitle;
    private TextView awayTeamTitle;
    private TextView awayNoLineupText;
    private TextView homeNoLineupText;
    private LinearLayout homePlayersContainer;
    private LinearLayout awayPlayersContainer;
    /**
     * Formation string the home rows were last built for; setupRows compares the incoming
     * formation against it to skip rebuilding, and it is null until the first build.
     */
    private String homeFormation;
    private String awayFormation;
    private ImageView homeBadge;
    private ImageView awayBadge;
    private ImageView pitchImage;
    protected Resources resources;

    /**
     * Header view holding the pitch, badges, titles, ad container and message; onCreateView
     * inflates it only when null, so it outlives view recreation and is handed to each new
     * adapter.
     */
    private View pitchView;
    private View pitchContainer;
    View messageView;
    /**
     * One drawable shared by every pitch slot as both loading and error image; bindPlayer re-tints
     * it on each bind.
     */
    private Drawable playerPlaceholder;
    /**
     * Direct injector obtained in onCreateView and later read by onActivityCreated for the bitmap
     * cache.
     */
    private org.kodein.di.DKodein kodein;
    /** The match screen hosting this tab (the parent fragment), null when it has none. */
    private MatchInfo matchInfo;


    /**
     * Non-zero only when a host exists and its activity is a MatchInfoActivity; in every other
     * case the pitch sizing treats the screen as having no header.
     */
    private int getHeaderHeight() {
        return matchInfo != null && matchInfo.getMatchActivity() instanceof MatchInfoActivity ? matchInfo.getHeaderHeight() : 0;
    }

    /**
     * With a header the full content height is used; without one the ad container height is
     * subtracted, e.g. content 1200 px and ad container 100 px leaves 1100 px. Requires a non-null
     * matchInfo, which setupPitch checks before calling.
     */
    private int getAvailableHeight() {
        return getHeaderHeight() > 0 ? matchInfo.getContentHeight() : matchInfo.getContentHeight() - getResources().getDimensionPixelSize(R.dimen.matchinfo_adcontainer_height);
    }

    /**
     * Hides the loading spinner and shows the empty-state message inside the pitch header.
     */
    private void showMessage() {
        rootView.findViewById(R.id.progress).setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * True when the host, its match or either team is absent; setData stops early in that case.
     */
    private boolean hasMissingTeams() {
        return matchInfo == null || matchInfo.getMatch() == null || matchInfo.getMatch().getHomeTeam() == null || matchInfo.getMatch().getAwayTeam() == null;
    }

    /**
     * Headers are cleared from any earlier adapter before a new one is built around the reused
     * pitchView, so the pitch header is not left attached to a stale adapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (adapter != null) {
            adapter.clearHeaderViews();
        }
        // The bitmap cache comes from the injector set in onCreateView; the layout id is the row
        // used for list entries below the pitch.
        adapter = new LineupAdapterWithHeaders(getActivity(),
                kodein.Instance(org.kodein.di.TypesKt.TT(BitmapCache.class), null),
                matchInfo.getMatch(),
                R.layout.matchinfo_lineup_with_positions_substitute_item);
        adapter.addHeaderView(pitchView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LineupItemClickListener(this));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        matchInfo = getParentFragment() instanceof MatchInfo ? (MatchInfo) getParentFragment() : null;

        resources = context.getResources();

        playerPlaceholder = PlayerPhoto.getPlaceholder(resources,
                resources.getDimensionPixelSize(R.dimen.player_portrait_lineup_player),
                ((ForzaApplication) context.getApplicationContext()).getBitmapCache());
    }

    /**
     * The injector is obtained first because both the ad controller below and onActivityCreated
     * read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kodein = KodeinKt.getDirectKodein(this);
        rootView = (ViewGroup) inflater.inflate(R.layout.matchinfo_lineup, container, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        recyclerView = (RecyclerView) rootView.findViewById(android.R.id.list);

        // Without a host only the bare root is returned, leaving the pitch fields null.
        if (matchInfo == null) {
            return rootView;
        }

        // Inflated only once, so the header and its bound rows survive when the view is recreated.
        if (pitchView == null) {
            pitchView = View.inflate(matchInfo.getMatchActivity(), R.layout.matchinfo_lineup_pitch, null);
        }
        pitchContainer = pitchView.findViewById(R.id.pitch_container);
        // The ad container sits inside the pitch header and uses the lineup header placement;
        // matchAdController is a field inherited from the base class.
        matchAdController = new MatchAdController<>(matchInfo.getMatchActivity(),
                (ViewGroup) pitchView.findViewById(R.id.web_ad_container),
                AdPlacement.LINEUP_HEADER,
                matchInfo.getMatch(),
                kodein.Instance(org.kodein.di.TypesKt.TT(MatchDao.class), null),
                kodein.Instance(org.kodein.di.TypesKt.TT(Handler.class), null)
        );

        messageView = pitchView.findViewById(R.id.message);

        homePlayersContainer = (LinearLayout) pitchView.findViewById(R.id.home_team_players_container);
        awayPlayersContainer = (LinearLayout) pitchView.findViewById(R.id.away_team_players_container);
        homeBadge = (ImageView) pitchView.findViewById(R.id.home_team_badge);
        awayBadge = (ImageView) pitchView.findViewById(R.id.away_team_badge);
        homeTeamTitle = (TextView) pitchView.findViewById(R.id.titleHomeTeam);
        awayTeamTitle = (TextView) pitchView.findViewById(R.id.titleAwayTeam);

        homeNoLineupText = (TextView) pitchView.findViewById(R.id.home_team_no_lineup);
        awayNoLineupText = (TextView) pitchView.findViewById(R.id.away_team_no_lineup);

        // The "no lineup reported" texts are filled only when both teams are known, since each
        // needs a team name.
        if (!hasMissingTeams()) {
            homeNoLineupText.setText(matchInfo.getMatchActivity().getString(R.string.no_lineup_reported_for_x, matchInfo.getMatch().getHomeTeam().getName()));
            awayNoLineupText.setText(matchInfo.getMatchActivity().getString(R.string.no_lineup_reported_for_x, matchInfo.getMatch().getAwayTeam().getName()));
        }

        pitchImage = (ImageView) pitchView.findViewById(R.id.pitch);

        // The background is mutated before changing its tile mode so the repeat setting stays on
        // this view's copy and is not pushed into state shared with other users of the same
        // drawable.
        Drawable d = pitchView.getBackground();
        if (d != null && d instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) d;
            bitmapDrawable.mutate();
            bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }

        return rootView;
    }

    /**
     * Releases the pitch image drawable; pitchView itself is kept for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pitchImage != null) {
            pitchImage.setImageDrawable(null);
        }
    }

    /**
     * Tells the host that the lineup tab has finished setting its data.
     */
    @Override
    protected void postSetData() {
        matchInfo.onTabDataSet(MatchInfo.MatchInfoTab.LINEUP);
    }

    /**
     * Order matters: the header is re-added, both teams are checked, the pitch is drawn and
     * unplotted starters plus both benches are gathered, then injuries and suspensions are merged
     * and the whole list is sorted.
     */
    @Override
    public void setData() {
        adapter.addHeaderView(pitchView);
        // Without both teams the tab is marked empty and nothing else is bound.
        if (hasMissingTeams()) {
            setHasContent(false);
            return;
        }
        MatchLineup matchLineup = matchInfo.getMatchLineup();

        List<Player> players = new ArrayList<>();

        if (matchLineup != null && matchLineup.hasAtLeastOneLineup()) {

            // Goal, card and substitution indicators derived from match events are attached before
            // the pitch is drawn, because bindPlayer reads them for each slot.
            matchLineup.addIndicatorsToPlayers(LineupUtil.buildPlayerIndicators(matchInfo.getMatchEvents()));

            setupPitch(matchLineup);
            // Starters from a side whose formation is not valid cannot be plotted, so they go into
            // the list instead.
            players.addAll(collectInvalidFormationPlayers(matchLineup));
            // The pitch is hidden only when neither side has a formation that can be drawn.
            if (!matchLineup.hasAtLeastOneCorrectFormation()) {
                pitchContainer.setVisibility(View.GONE);
            }
            if (matchLineup.getHomeTeamLineup() != null && matchLineup.getHomeTeamLineup().getBench() != null) {
                players.addAll(matchLineup.getHomeTeamLineup().getBench());
            }
            if (matchLineup.getAwayTeamLineup() != null && matchLineup.getAwayTeamLineup().getBench() != null) {
                players.addAll(matchLineup.getAwayTeamLineup().getBench());
            }

            setReporterText((TextView) pitchView.findViewById(R.id.reporter), matchLineup.getHomeTeamLineup(), matchLineup.getAwayTeamLineup());
        }

        // playerIds is shared by both collect calls so repeated entries for the same player can be
        // merged into one holder.
        List<Long> playerIds = new ArrayList<Long>();
        List<ObjectAndBooleanHolder<Collection<IdObject>>> injuriesSuspensions = new ArrayList<ObjectAndBooleanHolder<Collection<IdObject>>>();
        injuriesSuspensions.addAll(collectInjuries(playerIds));
        injuriesSuspensions.addAll(collectSuspensions(playerIds));
        // Content is flagged only from the lineup; the message is shown only when there is neither
        // a lineup nor any injury or suspension.
        boolean hasInjuriesOrSuspensions = injuriesSuspensions.size() > 0;
        setHasContent(matchLineup != null && matchLineup.hasAtLeastOneLineup());
        if (!hasInjuriesOrSuspensions && !getHasContent()) {
            showMessage();
        } else {
            players.addAll(buildPlayers(injuriesSuspensions));
        }

        // The list is still sorted and handed to the adapter after the message is shown, possibly
        // empty.
        showPlayers(players);

    }

    /**
     * Besides collecting players, switches the screen from loading to content and runs the fade-in
     * once, clearing the inherited shouldAnimateIn flag. Only the on-pitch players of a lineup
     * whose formation fails validation are returned; the away lineup is looked up by the away
     * team's id.
     */
    private Collection<Player> collectInvalidFormationPlayers(MatchLineup matchLineup) {
        rootView.findViewById(R.id.progress).setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        Collection<Player> unplottedPlayers = new ArrayList<Player>();
        if (matchInfo.getMatch() != null) {
            Lineup homeLineup = matchLineup.getHomeTeamLineup();
            if (homeLineup != null && !homeLineup.hasValidFormation() && homeLineup.getPitch() != null) {
                unplottedPlayers.addAll(homeLineup.getPitch());
            }
            Lineup awayLineup = matchLineup.getLineupForTeam(matchInfo.getMatch().getAwayTeam().getId());
            if (awayLineup != null && !awayLineup.hasValidFormation() && awayLineup.getPitch() != null) {
                unplottedPlayers.addAll(awayLineup.getPitch());
            }
        }
        if (shouldAnimateIn) {
            Animations.fadeIn(getView());
            shouldAnimateIn = false;
        }
        return unplottedPlayers;
    }

    /**
     * Home suspensions are added before away ones, each holder tagged true for home and false for
     * away.
     */
    private List<ObjectAndBooleanHolder<Collection<IdObject>>> collectSuspensions(Collection<Long> playerIds) {
        List<ObjectAndBooleanHolder<Collection<IdObject>>> playerInjuriesSuspensions = new ArrayList<ObjectAndBooleanHolder<Collection<IdObject>>>();
        HeadToHead headToHead = matchInfo.getHeadToHead();
        if (headToHead != null && headToHead.getHomeTeamSuspensions() != null) {
            addSuspensions(playerIds, playerInjuriesSuspensions, headToHead.getHomeTeamSuspensions(), true);
        }

        if (headToHead != null && headToHead.getAwayTeamSuspensions() != null) {
            addSuspensions(playerIds, playerInjuriesSuspensions, headToHead.getAwayTeamSuspensions(), false);
        }
        return playerInjuriesSuspensions;
    }

    /**
     * Both names missing hides the line. Equal names show one credit, different names show both,
     * and a single name is credited together with its team's name. For example, home and away
     * reporter both "A" gives the single-name text with "A". When visible, the line takes the
     * theme's light primary background and text colour.
     */
    private void setReporterText(TextView reporter, Lineup homeLineup, Lineup awayLineup) {
        String homeReporter = getReporterName(homeLineup);
        String awayReporter = getReporterName(awayLineup);
        Context context = getContext();
        ForzaLogger.log("forzareporter", homeReporter + " - " + awayReporter);
        if (homeReporter == null && awayReporter == null) {
            reporter.setVisibility(View.GONE);
        } else {
            if (homeReporter != null && awayReporter != null) {
                if (homeReporter.equals(awayReporter)) {
                    reporter.setText(context.getString(R.string.lineups_delivered_by_x, homeReporter));
                } else {
                    reporter.setText(context.getString(R.string.lineups_delivered_by_x_and_y, homeReporter, awayReporter));
                }
            } else if (homeReporter != null) {
                reporter.setText(context.getString(R.string.teams_lineup_delivered_by_x, matchInfo.getMatch().getHomeTeam().getName(), homeReporter));
            } else {
                reporter.setText(context.getString(R.string.teams_lineup_delivered_by_x, matchInfo.getMatch().getAwayTeam().getName(), awayReporter));
            }

            reporter.setBackgroundColor(matchInfo.getCurrentTheme().getPrimaryLightColor());
            reporter.setTextColor(matchInfo.getCurrentTheme().getTextColor());
            reporter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each team that is present gets its rows, its badge loaded by team id at medium size, and a
     * visible title; a missing team leaves its side untouched.
     */
    private void bindTeams(MatchLineup matchLineup) {
        if (matchInfo == null) {
            return;
        }

        if (matchInfo.getMatch() != null) {
            Team homeTeam = matchInfo.getMatch().getHomeTeam();
            Team awayTeam = matchInfo.getMatch().getAwayTeam();
            if (homeTeam != null) {
                setupRows(homePlayersContainer, matchLineup.getHomeTeamLineup(), true);

                PicassoHelper.loadImage(getContext(), TeamBadge.getBadgeUrl(homeTeam.getId(), TeamBadge.Size.MEDIUM), homeBadge, true);
                homeTeamTitle.setText(homeTeam.getName());
                homeTeamTitle.setVisibility(View.VISIBLE);
            }

            if (awayTeam != null) {
                setupRows(awayPlayersContainer, matchLineup.getAwayTeamLineup(), false);

                PicassoHelper.loadImage(getContext(), TeamBadge.getBadgeUrl(awayTeam.getId(), TeamBadge.Size.MEDIUM), awayBadge, true);
                awayTeamTitle.setText(awayTeam.getName());
                awayTeamTitle.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Home injuries are added before away ones, with the same holder tagging as
     * collectSuspensions.
     */
    private List<ObjectAndBooleanHolder<Collection<IdObject>>> collectInjuries(Collection<Long> playerIds) {
        List<ObjectAndBooleanHolder<Collection<IdObject>>> playerInjuriesSuspensions = new ArrayList<ObjectAndBooleanHolder<Collection<IdObject>>>();
        HeadToHead headToHead = matchInfo.getHeadToHead();
        if (headToHead != null && headToHead.getHomeTeamInjuries() != null) {
            addInjuries(playerIds, playerInjuriesSuspensions, headToHead.getHomeTeamInjuries(), true);
        }

        if (headToHead != null && headToHead.getAwayTeamInjuries() != null) {
            addInjuries(playerIds, playerInjuriesSuspensions, headToHead.getAwayTeamInjuries(), false);
        }
        return playerInjuriesSuspensions;
    }

    /**
     * Null when the lineup or its meta block is missing; setReporterText treats null as no
     * reporter.
     */
    private String getReporterName(Lineup lineup) {
        return lineup != null && lineup.getMeta() != null ? lineup.getMeta().getReporterName() : null;
    }

    /**
     * For a player already seen, every earlier holder that contains an Injury for that player is
     * removed and its items carried into a new holder, with the current injury appended last.
     * Example: injuries X and then Y for player 7 give first a holder [X], then that holder is
     * replaced by [X, Y]. Only Injury items are matched, so a player's suspensions stay in
     * separate holders.
     */
    private void addInjuries(Collection<Long> playerIds, List<ObjectAndBooleanHolder<Collection<IdObject>>> playerInjuriesSuspensions, Collection<Injury> injuries, boolean isHome) {
        for (Injury injury : injuries) {
            Collection<IdObject> matcing = new ArrayList<IdObject>();
            if (playerIds.contains(injury.getPlayerId())) {
                Collection<ObjectAndBooleanHolder<Collection<IdObject>>> toRemove = new ArrayList<ObjectAndBooleanHolder<Collection<IdObject>>>();
                List<ObjectAndBooleanHolder<Collection<IdObject>>> holders = playerInjuriesSuspensions;
                for (ObjectAndBooleanHolder<Collection<IdObject>> holder : holders) {
                    for (IdObject io : holder.getObject()) {
                        if (io instanceof Injury) {
                            if (injury.getPlayerId() == ((Injury) io).getPlayerId()) {
                                matcing.add(io);
                                toRemove.add(holder);
                            }
                        }
                    }
                }
                playerInjuriesSuspensions.removeAll(toRemove);
            }
            matcing.add(injury);

            // The merged holder takes the side flag of the latest call, not the earlier holder's
            // flag.
            playerInjuriesSuspensions.add(new ObjectAndBooleanHolder<Collection<IdObject>>(matcing, isHome));
            playerIds.add(injury.getPlayerId());
        }
    }

    /**
     * Same merge as addInjuries but matching only Suspension items, so a player who is both
     * injured and suspended ends up in two holders.
     */
    private void addSuspensions(Collection<Long> playerIds, List<ObjectAndBooleanHolder<Collection<IdObject>>> playerInjuriesSuspensions, Collection<Suspension> suspensions, boolean isHome) {
        for (Suspension suspension : suspensions) {
            Collection<IdObject> matcing = new ArrayList<IdObject>();
            if (playerIds.contains(suspension.getPlayerId())) {
                Collection<ObjectAndBooleanHolder<Collection<IdObject>>> toRemove = new ArrayList<ObjectAndBooleanHolder<Collection<IdObject>>>();
                List<ObjectAndBooleanHolder<Collection<IdObject>>> holders = playerInjuriesSuspensions;
                for (ObjectAndBooleanHolder<Collection<IdObject>> holder : holders) {
                    for (IdObject io : holder.getObject()) {
                        if (io instanceof Suspension) {
                            if (suspension.getPlayerId() == ((Suspension) io).getPlayerId()) {
                                matcing.add(io);
                                toRemove.add(holder);
                            }
                        }
                    }
                }
                playerInjuriesSuspensions.removeAll(toRemove);
            }
            matcing.add(suspension);
            playerInjuriesSuspensions.add(new ObjectAndBooleanHolder<Collection<IdObject>>(matcing, isHome));
            playerIds.add(suspension.getPlayerId());
        }
    }

    /**
     * Builds one Player per holder from the holder's first item only, which is the oldest merged
     * entry. The team id follows the holder's side flag and is 0 when that team is absent. An
     * Injury whose type is not an injury goes into a group placed ahead of real injuries and
     * suspensions. That grouping is then overridden by the sort in showPlayers.
     */
    private Collection<Player> buildPlayers(List<ObjectAndBooleanHolder<Collection<IdObject>>> playerInjuriesSuspensions) {
        rootView.findViewById(R.id.progress).setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        long homeTeamId = matchInfo.getMatch() != null && matchInfo.getMatch().getHomeTeam() != null ? matchInfo.getMatch().getHomeTeam().getId() : 0;
        long awayTeamId = matchInfo.getMatch() != null && matchInfo.getMatch().getAwayTeam() != null ? matchInfo.getMatch().getAwayTeam().getId() : 0;

        Collection<Player> suspended = new ArrayList<Player>();
        Collection<Player> merged = new ArrayList<Player>();
        for (ObjectAndBooleanHolder<Collection<IdObject>> holder : playerInjuriesSuspensions) {
            Player player = new Player();

            Long teamId = holder.getBoolean() ? homeTeamId : awayTeamId;
            IdObject o = holder.getObject().iterator().next();
            if (Injury.class.isInstance(o)) {
                Injury injury = (Injury) o;
                player.setId(injury.getPlayerId());
                player.setName(injury.getPlayerName());
                player.setTeamId(teamId);
                player.addInjury(injury);
                if (injury.getInjuryType().isInjury()) {
                    merged.add(player);
                } else {
                    suspended.add(player);
                }

            } else if (Suspension.class.isInstance(o)) {
                Suspension suspension = (Suspension) o;
                player.setId(suspension.getPlayerId());
                player.setName(suspension.getPlayerName());
                player.setTeamId(teamId);
                player.addSuspension(suspension);
                merged.add(player);
            }
        }

        Collection<Player> players = new ArrayList<Player>();
        players.addAll(suspended);
        players.addAll(merged);
        return players;
    }

    /**
     * Orders players from the given team first. Within a team, players without injury or
     * suspension come first, then non-substitutes before substitutes, then injured before not
     * injured, then by position ordinal. Example: two home players who are both injured, one a
     * substitute, gives the non-substitute first.
     */
    private class InjuredAndSuspendedComparator implements Comparator<Player> {
        private final long teamId;

        InjuredAndSuspendedComparator(long teamId) {
            this.teamId = teamId;
        }

        @Override
        public int compare(Player lhs, Player rhs) {
            boolean isLhsHomeTeam = lhs.getTeamId() == teamId;
            boolean isRhsHomeTeam = rhs.getTeamId() == teamId;
            if (isLhsHomeTeam && !isRhsHomeTeam) {
                return -1;
            } else if (!isLhsHomeTeam && isRhsHomeTeam) {
                return 1;
            }

            boolean isLhsInjured = !lhs.getInjuries().isEmpty();
            boolean isRhsInjured = !rhs.getInjuries().isEmpty();
            boolean isLhsSuspended = !lhs.getSuspensions().isEmpty();
            boolean isRhsSuspended = !rhs.getSuspensions().isEmpty();

            // When both sides have an injury or suspension, this step ties and the next rules
            // decide.
            if (isLhsInjured || isLhsSuspended) {
                if (!isRhsInjured && !isRhsSuspended) {
                    return 1;
                }
            } else if (isRhsInjured || isRhsSuspended) {
                return -1;
            }

            if (lhs.isSubstitute() && !rhs.isSubstitute()) {
                return 1;
            } else if (!lhs.isSubstitute() && rhs.isSubstitute()) {
                return -1;
            }

            if (!isLhsInjured && isRhsInjured) {
                return 1;
            } else if (isLhsInjured && !isRhsInjured) {
                return -1;
            }

            // A missing position counts as ordinal 0, the same as the first enum constant.
            return Integer.valueOf(lhs.getPlayerPosition() != null ? lhs.getPlayerPosition().ordinal() : 0).compareTo(rhs.getPlayerPosition() != null ? rhs.getPlayerPosition().ordinal() : 0);
        }
    }

    /**
     * Sorts by the numeric on-pitch position, smallest first.
     */
    private class PlayerPosComparator implements Comparator<Player> {
        @Override
        public int compare(Player lhs, Player rhs) {
            return lhs.getPosition() - rhs.getPosition();
        }
    }

    /**
     * Sorts using the home team's id, so home players lead the list; setData has already returned
     * when the home team is missing.
     */
    private void showPlayers(List<Player> players) {
        Collections.sort(players, new InjuredAndSuspendedComparator(matchInfo.getMatch().getHomeTeam().getId()));
        adapter.setData(players);
    }

    /**
     * The own-goal count is passed in by bindPlayer from the indicators' second goal count.
     */
    private void setOwnGoals(View view, int ownGoals) {
        setIndicator(ownGoals, (TextView) view.findViewById(R.id.own_goal_count), view.findViewById(R.id.own_goal_image));
    }

    /**
     * When pitchView is missing it is inflated here, but only the containers, titles and pitch
     * image are looked up. The badges and no-lineup texts come only from onCreateView.
     */
    private void setupPitch(MatchLineup lineup) {
        if (pitchView == null && getActivity() != null) {
            pitchView = View.inflate(getActivity(), R.layout.matchinfo_lineup_pitch, null);
            homePlayersContainer = (LinearLayout) pitchView.findViewById(R.id.home_team_players_container);
            awayPlayersContainer = (LinearLayout) pitchView.findViewById(R.id.away_team_players_container);
            homeTeamTitle = (TextView) pitchView.findViewById(R.id.titleHomeTeam);
            awayTeamTitle = (TextView) pitchView.findViewById(R.id.titleAwayTeam);
            pitchImage = (ImageView) pitchView.findViewById(R.id.pitch);
        }

        // stretch the pitch to the available height, but not below the minimum lineup height
        if (matchInfo != null && pitchContainer != null) {
            ViewGroup.LayoutParams layoutParams;
            if (pitchContainer.getLayoutParams() != null) {
                layoutParams = pitchContainer.getLayoutParams();
            } else {
                layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            final Resources resources = matchInfo.getMatchActivity().getResources();
            // Example: available height 900 px with a 1000 px minimum gives 1000 px.
            layoutParams.height = Math.max(getAvailableHeight(),
                    resources.getDimensionPixelSize(R.dimen.lineup_min_height));

            pitchContainer.setLayoutParams(layoutParams);
            pitchContainer.setVisibility(View.VISIBLE);
        }

        bindTeams(lineup);

        // Queued on the RecyclerView so the runnable runs on the UI thread after the current pass,
        // once the rows bound above are in place.
        recyclerView.post(new LineupPostRunnable(this));
    }

    /**
     * An id of 0 marks a player without a profile, and the user gets a short toast instead of
     * navigation. The team id and shirt number are added to the extras only when present, the
     * shirt number stored as a long. A referral value marks the lineups screen as the source.
     */
    void openPlayerProfile(Player player) {
        if (player == null || player.getId() == 0) {
            Toast.makeText(matchInfo.getMatchActivity(), R.string.no_profile_for_this_player, Toast.LENGTH_SHORT).show();
            return;
        }

        Bundle extras = new Bundle();
        extras.putLong("playerId", player.getId());
        extras.putString("playerName", player.getName());
        if (player.getTeamId() != null) {
            extras.putLong("teamId", player.getTeamId());
        }
        if (player.getShirtNumber() != null) {
            extras.putLong("playerNumber", player.getShirtNumber().intValue());
        }
        extras.putString("intent_extra_referral", Value.LINEUPS.getValue());
        Util.openPlayer(matchInfo.getMatchActivity(), player, extras);
    }

    /**
     * A side is drawn only when its formation is non-null and valid and it has eleven players on
     * the field; otherwise its rows are removed and the no-lineup text is shown. The cached
     * formation is updated only when it differs, so a rebuild for a row-count mismatch keeps the
     * same cache value.
     */
    private void setupRows(LinearLayout playerContainer, Lineup lineup, boolean isHome) {
        boolean hasLineup = false;
        if (lineup != null && lineup.getFormation() != null && lineup.hasValidFormation() && lineup.hasElevenPlayersOnTheField()) {
            hasLineup = true;
            String formationUnique = isHome ? homeFormation : awayFormation;
            final String currentFormation = lineup.getFormation();
            boolean formationIsTheSame = currentFormation.equals(formationUnique);
            if (formationIsTheSame) {
                //then we dont need to add the rows
                //unless the row count no longer matches the formation
                if (!formationMatches(lineup.getFormation(), playerContainer)) {
                    String[] formations = currentFormation.split("-");
                    buildRows(playerContainer, formations, isHome);
                }
            } else {
                String[] formations = currentFormation.split("-");
                buildRows(playerContainer, formations, isHome);
                if (isHome) {
                    homeFormation = lineup.getFormation();
                } else {
                    awayFormation = lineup.getFormation();
                }
            }

            placePlayers(lineup.getPitch(), playerContainer, isHome);
        } else {
            playerContainer.removeAllViews();
        }

        int noLineup = hasLineup ? View.GONE : View.VISIBLE;
        if (isHome) {
            homeNoLineupText.setVisibility(noLineup);
        } else {
            awayNoLineupText.setVisibility(noLineup);
        }
    }

    /**
     * A formation of n dash-separated parts needs n + 1 rows, the extra one being the goalkeeper
     * row; "4-4-2" expects 4 child rows.
     */
    private boolean formationMatches(String formation, ViewGroup container) {
        String[] formations = formation.split("-");
        return formations.length + 1 == container.getChildCount();
    }

    /**
     * Sorts the given list in place: home ascending by position, away descending, because away
     * rows are built from the far end with the keeper last. Players then fill slots row by row and
     * left to right; surplus players are not placed and surplus slots stay unbound.
     */
    private void placePlayers(List<Player> pitch, LinearLayout container, boolean isHome) {
        Comparator<Player> comparator = null;
        if (isHome) {
            comparator = new PlayerPosComparator();
        } else {
            comparator = Collections.reverseOrder(new PlayerPosComparator());
        }
        Collections.sort(pitch, comparator);

        Iterator<Player> playersIter = pitch.iterator();
        for (int i = 0; i < container.getChildCount(); i++) {
            ViewGroup child = (ViewGroup) container.getChildAt(i);
            for (int j = 0; j < child.getChildCount(); j++) {
                if (playersIter.hasNext()) {
                    Player player = playersIter.next();
                    bindPlayer(player, child.getChildAt(j));
                }
            }
        }
    }

    /**
     * Home gets the keeper row on top followed by the formation rows in order. Away gets the
     * formation rows reversed with the keeper at the bottom, so "4-3-3" away yields rows of 3, 3,
     * 4 and then 1. A non-numeric part still adds an empty layout, keeping the child count equal
     * to what formationMatches expects.
     */
    private void buildRows(ViewGroup container, String[] rows, boolean isHome) {
        container.removeAllViews();
        if (isHome) {
            container.addView(createRow(container, 1));
            for (int i = 0; i < rows.length; i++) {
                try {
                    container.addView(createRow(container, Integer.parseInt(rows[i])));
                } catch (NumberFormatException nfe) {
                    container.addView(new LinearLayout(matchInfo.getMatchActivity()));
                }
            }
        } else {
            for (int i = rows.length - 1; i >= 0; i--) {
                try {
                    container.addView(createRow(container, Integer.parseInt(rows[i])));
                } catch (NumberFormatException nfe) {
                    container.addView(new LinearLayout(matchInfo.getMatchActivity()));
                }
            }
            container.addView(createRow(container, 1));
        }

    }

    /**
     * A null player leaves the slot as inflated. Each bind sets the click target, name, shirt
     * number, photo, unknown-player marker and event indicators.
     */
    private void bindPlayer(final Player player, final View view) {
        if (player == null) {
            return;
        }

        if (Util.isRtl(matchInfo.getMatchActivity())) {
            //changes the layout direction
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        view.setOnClickListener(new PlayerClickListener(this, player));

        PlayerNameTextView name = (PlayerNameTextView) view.findViewById(R.id.player_name);
        ForzaLogger.log("captainz", player.getName() + " : " + player.isCaptain());
        String playerName = null;
        // A captain's name gets the bracketed captain label after it, or before it in
        // right-to-left locales. Middle ellipsizing keeps both ends visible, so the label survives
        // truncation.
        if (player.isCaptain()) {
            String formatter = Util.isRtl(getContext()) ? "%2$s %1$s" : "%1$s %2$s";
            playerName = String.format(formatter, player.getName(), "(" + getContext().getString(R.string.c) + ")");
            name.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        } else {
            playerName = player.getName();
            name.setEllipsize(TextUtils.TruncateAt.END);
        }

        name.setPlayerName(playerName);
        TextView number = (TextView) view.findViewById(R.id.player_number);
        number.setText(Util.getShirtNumber(player));

        // The shared placeholder is re-tinted with the disabled colour on every bind, so all slots
        // show the same tint.
        playerPlaceholder.setColorFilter(Util.getColor(matchInfo.getMatchActivity(), R.color.disabled), PorterDuff.Mode.SRC_IN);

        final PlayerPhoto.PhotoSizeType photoSizeType = PlayerPhoto.PhotoSizeType.MEDIUM_ROUND;
        final int playerSize = resources.getDimensionPixelSize(R.dimen.player_portrait_lineup_player);
        ImageView playerImage = (ImageView) view.findViewById(R.id.header_image);
        View unknownIndicator = view.findViewById(R.id.unknown_indicator);
        // The photo is requested at the medium round size, resized to a square of the portrait
        // dimension, rounded, and shown with the placeholder while loading and on error.
        PicassoHelper.loadWithResize(matchInfo.getMatchActivity(),
                PlayerPhoto.getPhotoUrl(matchInfo.getMatchActivity(), player.getId(), photoSizeType),
                playerImage,
                false,
                playerPlaceholder,
                playerPlaceholder,
                new BitmapModifier.RoundBitmapTransform(),
                new Pair<>(playerSize, playerSize));

        // Id 0 means the player is not known, so the unknown marker is shown instead of being
        // hidden.
        if (player.getId() != 0) {
            unknownIndicator.setVisibility(View.GONE);
        } else {
            unknownIndicator.setVisibility(View.VISIBLE);
        }

        // A circle in the main background colour at portrait size is requested, and the result
        // goes to a callback holding this slot's image view.
        Circles.INSTANCE.getCircle(matchInfo.getMatchActivity(),
                rootView,
                Util.getColor(matchInfo.getMatchActivity(), R.color.main_bg),
                playerSize,
                playerSize,
                new PlayerImageCircleCallback(this, playerImage));

        // The own-goal indicator reads the second goal count.
        PlayerLineupIndicators indicators = player.getPlayerLineupIndicators();
        setGoals(view, indicators.getGoalCount());
        setOwnGoals(view, indicators.getSecondGoalCount());
        bindCardStatus(view, indicators.getCardStatus());
        bindSubstituteStatus(view, indicators.getSubstituteStatus());
    }

    /**
     * NONE hides the icon; IN, OUT and INOUT each show their own 16 px substitution drawable.
     */
    private void bindSubstituteStatus(
            View view,
            PlayerLineupIndicators.SubstituteStatus substituteStatus) {

        View subImage = view.findViewById(R.id.sub_image);
        switch (substituteStatus) {
            case NONE: {
                subImage.setVisibility(View.GONE);
                break;
            }
            case IN: {
                subImage.setVisibility(View.VISIBLE);
                subImage.setBackgroundResource(R.drawable.lineup_subin_16);
                break;
            }
            case OUT: {
                subImage.setVisibility(View.VISIBLE);
                subImage.setBackgroundResource(R.drawable.lineup_subout_16);
                break;
            }
            case INOUT: {
                subImage.setVisibility(View.VISIBLE);
                subImage.setBackgroundResource(R.drawable.lineup_subinout_16);
                break;
            }
        }
    }

    /**
     * NONE hides the icon; RED and YELLOW show the matching card drawable.
     */
    private void bindCardStatus(View view, PlayerLineupIndicators.CardStatus cardStatus) {

        View cardImage = view.findViewById(R.id.card_image);
        switch (cardStatus) {
            case NONE: {
                cardImage.setVisibility(View.GONE);
                break;
            }
            case RED: {
                cardImage.setVisibility(View.VISIBLE);
                cardImage.setBackgroundResource(R.drawable.lineup_red_16);
                break;
            }
            case YELLOW: {
                cardImage.setVisibility(View.VISIBLE);
                cardImage.setBackgroundResource(R.drawable.lineup_yellow_16);
                break;
            }
        }
    }

    /**
     * Shows the goal icon and, for more than one goal, the count.
     */
    private void setGoals(View view, int goals) {
        setIndicator(goals, (TextView) view.findViewById(R.id.goal_count), view.findViewById(R.id.goal_image));
    }

    /**
     * The icon appears for any non-zero count, but the number only above 1. Example: 1 goal shows
     * the icon alone, while 3 shows the icon plus "3" on a circle in the theme's dark primary
     * colour sized by the indicator dimension.
     */
    private void setIndicator(int number, TextView text, View image) {
        int visibility = number == 0 ? View.GONE : View.VISIBLE;
        image.setVisibility(visibility);
        if (number > 1) {
            text.setVisibility(View.VISIBLE);
            text.setText(String.format("%d", number));
            text.setTextColor(matchInfo.getCurrentTheme().getTextColor());
            int radius = getResources().getDimensionPixelSize(R.dimen.lineup_indicator_number_circe_width);
            Circles.INSTANCE.getCircle(matchInfo.getMatchActivity(),
                    rootView,
                    matchInfo.getCurrentTheme().getPrimaryDarkColor(),
                    radius,
                    radius,
                    new IndicatorCircleCallback(this, text));
        } else {
            text.setVisibility(View.GONE);
        }

    }

    /**
     * Row layouts exist for 1 to 5 players; any other count returns an empty layout with no slots,
     * so placePlayers places nobody in that row.
     */
    private ViewGroup createRow(ViewGroup parent, int playersCount) {
        LayoutInflater inflater = getLayoutInflater();
        switch (playersCount) {
            case 1: {
                return (ViewGroup) inflater.inflate(R.layout.matchinfo_lineup_row_1player, parent, false);
            }
            case 2: {
                return (ViewGroup) inflater.inflate(R.layout.matchinfo_lineup_row_2players, parent, false);
            }
            case 3: {
                return (ViewGroup) inflater.inflate(R.layout.matchinfo_lineup_row_3players, parent, false);
            }
            case 4: {
                return (ViewGroup) inflater.inflate(R.layout.matchinfo_lineup_row_4players, parent, false);
            }
            case 5: {
                return (ViewGroup) inflater.inflate(R.layout.matchinfo_lineup_row_5players, parent, false);
            }
        }
        return new LinearLayout(matchInfo.getMatchActivity());
    }

}
