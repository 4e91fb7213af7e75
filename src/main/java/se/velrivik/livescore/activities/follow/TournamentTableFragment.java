/*
 * Shows one tournament's standings as a list, with a footer that explains the promotion markers.
 * The table comes from a TournamentTableHolder, which is either the host taken in onAttach or one
 * passed to setTournamentTableHolder, and it is looked up by the tournament id read from the
 * arguments in onCreate. onCreateView must run before setData, because setData hides the loading
 * view and binds the list. onViewCreated calls setData once, and later calls refresh the same
 * adapter. Each call copies and sorts the entries, passes them through the promotion-priority step
 * to the adapter, rebuilds the footer and applies the holder's full-table setting; team taps come
 * back through handleTableAction.
 */
package se.velrivik.livescore.activities.follow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import org.kodein.di.TypesKt;
import org.kodein.di.DKodein;

import se.velrivik.livescore.activities.NotifiableListFragment;
import se.velrivik.livescore.adapters.TableAction;
import se.velrivik.livescore.adapters.TournamentTableAdapter;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.core.NavigationIntentFactory;
import se.velrivik.livescore.features.local.Features;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.TournamentTableEntryHolder;
import se.velrivik.livescore.model.TournamentTableItem;
import se.velrivik.livescore.model.holder.PromotionHolder;
import se.velrivik.livescore.multiball.mappers.LegacyTeamMapperKt;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.di.KodeinKt;

public class TournamentTableFragment extends NotifiableListFragment {

    /**
     * Visible from view creation until setData gets a table; it stays visible while the holder has
     * none.
     */
    protected View loadingView;
    protected RecyclerView recyclerView;
    /**
     * Source of the table, the current team ids, the theme and the full-table flag; it must be
     * non-null by the time the view is created, since onViewCreated calls setData.
     */
    protected TournamentTableHolder tableHolder;
    /**
     * Key passed to getTable; stays 0 when no arguments are given or the key is absent.
     */
    protected long tournamentId = 0;
    /**
     * Gates team navigation in handleTableAction; when false, team taps do nothing.
     */
    protected boolean clickableTeams = true;

    protected boolean horizontalScroll;
    protected boolean tableHasTrends;
    /**
     * Passed to the adapter only when it is first created, so later changes have no effect on an
     * existing adapter.
     */
    protected int headerLayoutRes;
    /** The live table's layout forms (LiveTournamentTableFragment); no caller sets them, so it shows its scrolling form. */
    protected boolean noScroll;
    protected boolean tableOnly;
    private Features features;
    private DKodein kodein;
    private NavigationIntentFactory navigationIntentFactory;

    /**
     * Returns Unit because the adapter takes it as a Kotlin function. Only OpenTeam actions act,
     * and only while teams are clickable and an activity is attached: the legacy team is mapped
     * and the team screen is started with the action's referral. Every other action is ignored.
     */
    private Unit handleTableAction(TableAction tableAction) {
        if (clickableTeams && tableAction instanceof TableAction.OpenTeam) {
            Activity activity = getActivity();
            if (activity != null) {
                TableAction.OpenTeam openTeamAction = (TableAction.OpenTeam) tableAction;
                activity.startActivity(navigationIntentFactory.teamScreenIntent(activity,
                        LegacyTeamMapperKt.fromLegacyTeam(openTeamAction.getTeam()), openTeamAction.getReferral()));
            }
        }

        return Unit.INSTANCE;
    }


    /**
     * A host that is not a TournamentTableHolder leaves any holder set earlier through the setter
     * in place.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TournamentTableHolder) {
            tableHolder = (TournamentTableHolder) context;
        }
    }

    /**
     * Dependencies come from the fragment's Kodein before arguments are read.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kodein = KodeinKt.getDirectKodein(this);
        features = kodein.Instance(TypesKt.TT(Features.class), null);
        navigationIntentFactory = kodein.Instance(TypesKt.TT(NavigationIntentFactory.class), null);


        // The defaults differ by case. With no bundle, the field values stand: tableHasTrends
        // false, horizontalScroll false, headerLayoutRes 0. With a bundle that lacks a key, the
        // getters' defaults apply instead, so tableHasTrends becomes true and headerLayoutRes gets
        // the given layout.
        if (getArguments() != null) {
            tournamentId = getArguments().getLong("argument_tournament_id", 0);
            clickableTeams = getArguments().getBoolean("clickable_teams", true);
            headerLayoutRes = getArguments().getInt("header_layout_resource", 2131558974);
            horizontalScroll = getArguments().getBoolean("horizontal_scroll", false);
            tableHasTrends = getArguments().getBoolean("table_has_trends", true);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // horizontalScroll picks between two root layouts; both must hold the loading view, the
        // list and the view disabled below.
        int layoutResource = horizontalScroll ? 2131558573 : 2131558972;
        View view = inflater.inflate(layoutResource, container, false);
        loadingView = view.findViewById(2131362730);
        loadingView.setVisibility(View.VISIBLE);
        recyclerView = view.findViewById(android.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        View v = view.findViewById(2131363066);
        v.setEnabled(false);
        return view;
    }

    /**
     * The host notifies only the pages that exist when its tables come; a page the pager makes later
     * takes its table here.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    @Override public void onResume() {
        super.onResume();
        ForzaLogger.log("fullzs", "onresume");
    }

    /**
     * The adapter is built on the first call only, so the team ids, the tournament info and the
     * header layout are fixed from the first table; later tables reuse it.
     */
    protected TournamentTableAdapter getOrCreateAdapter(TournamentTableItem currentTable) {
        if (getListAdapter() == null) {
            TournamentTableFragment fragment = this;
            setListAdapter(
                    new TournamentTableAdapter(getActivity(), true, null, tableHolder.getCurrentTeamIds(), currentTable.getTournamentInfo(),
                    action -> fragment.handleTableAction(action),  headerLayoutRes));
        }
        return (TournamentTableAdapter) getListAdapter();
    }

    /**
     * Builds one legend row per PromotionHolder found in the entries and attaches them as a single
     * vertical footer. Existing footers are cleared first so repeated setData calls don't stack
     * legends.
     */
    protected void addPromotionFooter(final TournamentTableAdapter adapter, Collection<TournamentTableEntry> entries) {

        final Set<PromotionHolder> promotionHolders = PromotionHolder.getHoldersForTable(entries);
        adapter.clearFooterViews();

        LinearLayout promotionFooter = new LinearLayout(getActivity());
        promotionFooter.setOrientation(LinearLayout.VERTICAL);
        promotionFooter.setPadding(0, 0, 0, getResources().getDimensionPixelSize(2131165913));

        final Resources resources = getResources();

        for (final PromotionHolder promotionHolder : promotionHolders) {
            View view = LayoutInflater.from(getActivity()).inflate(2131558971, new LinearLayout(getActivity()), false);

            ForzaTheme forzaTheme = tableHolder.getForzaTheme();
            // Falls back to a fixed colour when there is no theme or the theme has no cell colour.
            if (forzaTheme == null || forzaTheme.getCellBackgroundColor() == null) {
                view.findViewById(2131362659).setBackgroundColor(Util.getColor(getActivity(), 2131099923));
            } else {
                view.findViewById(2131362659).setBackgroundColor(forzaTheme.getCellBackgroundColor());
            }

            final ImageView promotionImage = (ImageView) view.findViewById(2131363042);
            Integer color = TournamentTableEntryHolder.getColorForPromotionPrio(getResources(), promotionHolder.getPrio());
            // A priority without a colour gets no circle; otherwise the circle arrives
            // asynchronously and is set on the row's image in the callback.
            if (color == null) {
                promotionImage.setImageDrawable(null);
            } else {
                int size = (int) resources.getDimension(2131165962);
                Circles.INSTANCE.getCircle(getActivity(), getView(), color, size, size, new Circles.CircleCallback() {
                    @Override public void onCircleReady(BitmapDrawable bitmap) {
                        promotionImage.setImageDrawable(bitmap);
                    }
                });
            }

            TextView promotionText = (TextView) view.findViewById(2131363041);
            promotionText.setText(promotionHolder.getType().getRes());

            // The row was inflated with attachToRoot false, so it normally has no parent;
            // detaching first keeps addView from throwing for a child that already has one.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            if (view.getParent() == null) {
                promotionFooter.addView(view);
            }
        }

        adapter.addFooterView(promotionFooter);
    }

    @Override
    public void setData() {
        // Called from onViewCreated and again whenever fresh tables arrive.
        TournamentTableItem currentTable = tableHolder.getTable(tournamentId);
        ForzaLogger.log("fullzs", "set data: " + tournamentId + " " + currentTable);

        // With no table yet nothing changes, and the loading view stays visible.
        if (currentTable == null) {
            return;
        }

        TournamentTableAdapter adapter = getOrCreateAdapter(currentTable);

        // Sorting a copy leaves the holder's list in its own order.
        final List<TournamentTableEntry> entries = new ArrayList<>(currentTable.getEntries());
        // Orders by position ascending with null positions last, then by team name ignoring case
        // with null names last. Example: positions 2, null, 1 give 1, 2, null; two teams on 3
        // named "beta" and "Alpha" give Alpha first.
        Collections.sort(entries, new Comparator<TournamentTableEntry>() {
            @Override public int compare(TournamentTableEntry e1, TournamentTableEntry e2) {
                Integer pos1 = e1.getPosition();
                Integer pos2 = e2.getPosition();

                if (pos1 == null) {
                    return pos2 == null ? 0 : 1;
                }
                if (pos2 == null) {
                    return -1;
                }

                int c = pos1.compareTo(pos2);
                if (c != 0) {
                    return c;
                }
                String tn1 = e1.getTeamName();
                String tn2 = e2.getTeamName();
                if (tn1 == null) {
                    return tn2 == null ? 0 : 1;
                }
                if (tn2 == null) {
                    return -1;
                }
                return tn1.compareToIgnoreCase(tn2);
            }
        });

        // The footer is built from the same sorted entries, so the adapter rows and the legend
        // agree.
        adapter.setData(TournamentTableEntryHolder.updateWithPromotionPrio(entries));
        ForzaLogger.log("fullzs", "size: " + entries.size());
        addPromotionFooter(adapter, entries);

        recyclerView.setAdapter(adapter);
        // Applied after the data is set, on every refresh, so the holder's current setting wins.
        adapter.setShowFullTable(tableHolder.shouldShowFullTables());
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Lets a host that is not a TournamentTableHolder supply one; it has to be called before the
     * view is created.
     */
    public void setTournamentTableHolder(TournamentTableHolder tableHolder) {
        this.tableHolder = tableHolder;
    }
}
