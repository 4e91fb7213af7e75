package se.velrivik.livescore.activities.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.adapters.TournamentTableAdapter;
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry;
import se.velrivik.livescore.model.TableTournamentInfo;
import se.velrivik.livescore.model.TableTournamentInfoKt;
import se.velrivik.livescore.model.TournamentTableEntryHolder;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;

/**
 * A competition's tables on a page of their own (FollowTableActivity), in the adapter the page hands
 * in: the rows of each table in turn; a loader until the tables come, a message
 * where there are none.
 */
public class FollowTableFragment extends Fragment {

	private TournamentTableAdapter adapter;
	private RecyclerView list;
	private View loader;
	private TextView message;

	/** The adapter the tables are shown in. */
	public void setAdapter(TournamentTableAdapter adapter) {
		this.adapter = adapter;
		if (list != null) {
			list.setAdapter(adapter);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.follow_table, container, false);
		loader = view.findViewById(R.id.loader);
		message = (TextView) view.findViewById(R.id.message);
		list = (RecyclerView) view.findViewById(android.R.id.list);
		list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
		list.setAdapter(adapter);
		return view;
	}

	/**
	 * Shows the competition's tables; null means they have not come (the loader stays). The header
	 * names the first table's tournament, else the competition.
	 */
	public void setData(Collection<TournamentTable> tables, UniqueTournament competition) {
		if (tables == null || adapter == null || getView() == null) {
			return;
		}
		List<TournamentTableEntry> entries = new ArrayList<TournamentTableEntry>();
		TableTournamentInfo info = null;
		for (TournamentTable table : tables) {
			if (table.getEntries() == null) {
				continue;
			}
			entries.addAll(table.getEntries());
			if (info == null && table.getTournament() != null) {
				info = TableTournamentInfoKt.toTableTournamentInfo(table.getTournament());
			}
		}
		if (info == null && competition != null) {
			info = new TableTournamentInfo(0, null, competition.getName() != null ? competition.getName() : "", competition.getId());
		}
		adapter.setTournamentInfo(info);
		adapter.setData(TournamentTableEntryHolder.updateWithPromotionPrio(entries));
		loader.setVisibility(View.GONE);
		message.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
		list.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
	}
}
