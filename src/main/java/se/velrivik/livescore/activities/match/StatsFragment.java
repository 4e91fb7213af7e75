/*
 * Shows a match's statistics as a list headed by an ad slot and a message box. setData gets its
 * rows from collectStats. collectStats copies the match's stats, appends a summed shots stat and
 * passes the result to filterStats, which selects and orders the rows. A non-empty result fills
 * the adapter; a null or empty one reveals the message box instead. The adapter is built once in
 * onAttach, the header views in onCreateView and the ad subscription in onViewCreated, and each
 * step relies on the one before it having run.
 */
package se.velrivik.livescore.activities.match;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;

import se.velrivik.livescore.activities.MatchInfo;
import se.velrivik.livescore.ad_system.AdInteractor;
import se.velrivik.livescore.ad_system.AdViewHolder;
import se.velrivik.livescore.ad_system.di.AdViewHolderBundle;
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder;
import se.velrivik.livescore.adapters.StatsAdapter;
import se.velrivik.livescore.domain.Stat;
import se.velrivik.livescore.domain.StatType;
import se.velrivik.livescore.schedulers.SchedulersFactory;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.view.MessageBox;

public class StatsFragment extends MatchInfoDetailsFragment {

    private View contentView;
    private MessageBox messageBox;
    private StatsAdapter adapter;
    private AdHolder adHolder;

    /**
     * Returns null when the match has no stats list at all, so setData can tell that case apart
     * from an empty result. Otherwise it returns a filtered, ordered copy, and the synthesised
     * stat goes into that copy, not into the match's own list.
     */
    private Collection<Stat> collectStats() {
        List<Stat> copy = null;

        if (getMatchInfo().getMatchStats() != null) {
            copy = new ArrayList<Stat>(getMatchInfo().getMatchStats());
        }

        if (copy != null) {
            // sum shots on and off goal for both teams
            boolean isShotsFound = false;
            int homeShots = 0;
            int awayShots = 0;
            // collect the shots_on_goal and shots_off_goal values
            for (Stat stat : copy) {
                // On-goal and off-goal rows add into the same totals, and several rows of one type
                // are all summed; e.g. on goal 5–3 plus off goal 4–2 give a shots stat of 9–5.
                if(stat.getStatType() == StatType.SHOTS_ON_GOAL) {
                    isShotsFound = true;
                    homeShots += stat.getHomeStatNumber();
                    awayShots += stat.getAwayStatNumber();
                } else if (stat.getStatType() == StatType.SHOTS_OFF_GOAL) {
                    isShotsFound = true;
                    homeShots += stat.getHomeStatNumber();
                    awayShots += stat.getAwayStatNumber();
                }
            }

            // Only, if there where any on/off shots, we add a fabricated "shots" stat
            if (isShotsFound) {
                Stat shotStat = new Stat(StatType.SHOTS, getMatchInfo().getMatch().getId(), homeShots, awayShots);
                copy.add(shotStat);
            }

            // Now we filter down to our desired list of stat types
            copy = filterStats(copy);
        }
        return copy;
    }

    private void subscribeToAds() {
        DKodein directKodein = KodeinKt.getDirectKodein(this);
        CompositeDisposable disposables = getDisposables();
        SchedulersFactory schedulers = getSchedulers();
        // The view holder is resolved with a bundle wrapping adHolder, so adHolder must already
        // exist; onViewCreated runs after onCreateView, which builds it.
        AdInteractor interactor = directKodein.Instance(TypesKt.TT(AdInteractor.class), null);
        AdViewHolder holder = directKodein.Instance(TypesKt.TT(AdViewHolderBundle.class),
                TypesKt.TT(AdViewHolder.class), null, new AdViewHolderBundle(adHolder, false));
        // Ads reach the holder on the main thread, and the subscription is kept in the fragment's
        // disposable set rather than in a field here.
        disposables.add(interactor.observeAds()
                .observeOn(schedulers.mainThread())
                .subscribe(holder::consumeAd));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setHasFixedSize(true) tells the list that its own size does not depend on the adapter's
        // contents, so item changes need not trigger a full relayout.
        getListView().setHasFixedSize(true);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // The adapter outlives re-attachment, so it is built only on the first attach and the same
        // instance is set again each time.
        if (adapter == null) {
            adapter = new StatsAdapter(activity, getMatchInfo());
        }

        setListAdapter(adapter);
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131558986, container, false);

        messageBox = new MessageBox(getActivity());
        messageBox.setTitle(2131952551);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int horizontalMargin = getResources().getDimensionPixelSize(2131165949);
        layoutParams.setMarginStart(horizontalMargin);
        layoutParams.setMarginEnd(horizontalMargin);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(2131165283);
        messageBox.setLayoutParams(layoutParams);

        contentView = rootView.findViewById(2131362946);
        contentView.setVisibility(View.VISIBLE);

        adHolder = new AdHolder(requireContext());
        // Headers are cleared first so that recreating the view does not stack a second copy of
        // each header on the reused adapter; the ad holder is added before the message box.
        adapter.clearHeaderViews();
        if (adHolder.getParent() == null) {
            adapter.addHeaderView(adHolder);
        }
        // The parent check keeps a view that already sits inside a layout from being added a
        // second time.
        if (messageBox.getParent() == null) {
            adapter.addHeaderView(messageBox);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeToAds();
    }

    /**
     * Filter the list of Stat items we allow into the StatsAdapater. Their order indicates their
     * order in the list view. We remove any stat that is not in this list.
     */
    public List<Stat> filterStats(Collection<Stat> stats) {
        // These stat types are the ones we are looking for: BALL_POSSESSION, SHOTS, etc
        final List<StatType> statTypes = Arrays.asList(
                StatType.BALL_POSSESSION,
                StatType.SHOTS,
                StatType.SHOTS_ON_GOAL,
                StatType.CORNER_KICKS,
                StatType.FREE_KICKS,
                StatType.OFFSIDES,
                StatType.THROW_INS,
                StatType.GOAL_KEEPER_SAVES
        );

        List<Stat> statsFiltered = new ArrayList<Stat>();

        // Stats whose type is not among the eight listed are dropped, while several stats of one
        // listed type are all kept.
        for(Stat stat : stats) {
            if(statTypes.contains(stat.getStatType())) {
                statsFiltered.add(stat);
            }
        }

        // Sort the list according to the list of stat types in 'statTypes'.
        Collections.sort(statsFiltered, new Comparator<Stat>() {
            @Override
            public int compare(Stat lhs, Stat rhs) {
                // Each stat is ranked by its type's position in statTypes, e.g. BALL_POSSESSION at
                // 0 sorts before SHOTS at 1; Collections.sort is stable, so stats of the same type
                // keep their input order.
                return new Integer(statTypes.indexOf(lhs.getStatType()))
                        .compareTo(new Integer(statTypes.indexOf(rhs.getStatType())));
            }
        });

        return statsFiltered;
    }

    @Override
    protected void postSetData() {
        // Flags the statistics tab as seen on the MatchInfo this fragment reads from.
        getMatchInfo().markTabSeen(MatchInfo.MatchInfoTab.STATISTICS);
    }

    @Override
    public void setData() {
        Collection<Stat> stats = collectStats();
        // A null result means the match had no stats list; it gets the same message box as an
        // empty list.
        if (stats == null) {
            setHasContent(false);
            contentView.setVisibility(View.GONE);
            messageBox.setVisibility(View.VISIBLE);

        } else if (stats.size() == 0) {
            setHasContent(false);
            contentView.setVisibility(View.GONE);
            messageBox.setVisibility(View.VISIBLE);
        } else {
            // Only a non-empty list marks the fragment as having content and reaches the adapter.
            setHasContent(true);
            contentView.setVisibility(View.GONE);
            messageBox.setVisibility(View.GONE);
            adapter.setData(stats);
        }
    }
}
