package se.velrivik.livescore.activities.follow;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.NotifiableListFragment;
import se.velrivik.livescore.follow.TeamTableFeedItem;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.model.remote.old_entities.TeamNewsItem;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;

/**
 * The older team page's club tab (its info tab for a national team): the team's place in each of
 * its tables, in the page's order, then the team's news, both as NewTeamPageActivity loaded them.
 */
public class TeamClubFragment extends NotifiableListFragment {

    /** Set only when attached to a NewTeamPageActivity, which holds the tables and news. */
    private NewTeamPageActivity activity;

    private View loaderView;
    private ViewGroup rows;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof NewTeamPageActivity) {
            activity = (NewTeamPageActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.team_page_club_fragment, container, false);
        loaderView = view.findViewById(R.id.loader);
        rows = (ViewGroup) view.findViewById(R.id.item_container);
        return view;
    }

    /** The page notifies only the tabs that exist when its tables and news come; a tab the pager makes later takes them here. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    @Override
    public void setData() {
        if (activity == null || rows == null) {
            return;
        }
        Collection<TeamTableFeedItem> tables = activity.getTableFeedItems();
        Collection<TeamNewsItem> news = activity.getTeamNews();
        // Before the first full poll neither is loaded and the loader stays.
        if (tables == null && news == null) {
            return;
        }
        loaderView.setVisibility(View.GONE);
        rows.removeAllViews();
        Team team = activity.getTeam();
        if (tables != null && !tables.isEmpty()) {
            addHeader(R.string.tables);
            for (TeamTableFeedItem item : tables) {
                addRow(item.getTable().getName(), tableRowText(item.getTable(), team));
            }
        }
        if (news != null && !news.isEmpty()) {
            addHeader(R.string.news);
            for (TeamNewsItem newsItem : news) {
                addRow(newsItem.getTitle(), newsItem.getFeedTitle());
            }
        }
    }

    /** The team's row of the table ("3. 24 pts"), or "" when it has none there. */
    private String tableRowText(TournamentTable table, Team team) {
        if (table.getEntries() != null && team != null) {
            for (TournamentTableEntry entry : table.getEntries()) {
                if (entry.getTeam() != null && entry.getTeam().getId() == team.getId()) {
                    return getString(R.string.team_table_position, entry.getPosition(), entry.getPoints());
                }
            }
        }
        return "";
    }

    private void addHeader(int title) {
        TextView header = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.team_page_club_header, rows, false);
        header.setText(title);
        rows.addView(header);
    }

    private void addRow(String text, String secondaryText) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.team_page_club_row, rows, false);
        ((TextView) row.findViewById(R.id.name)).setText(text);
        ((TextView) row.findViewById(R.id.information)).setText(secondaryText);
        rows.addView(row);
    }
}
