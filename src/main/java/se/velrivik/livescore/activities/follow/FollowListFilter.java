package se.velrivik.livescore.activities.follow;

import android.widget.Filter;
import android.widget.Filterable;

import java.util.Locale;

import se.velrivik.livescore.ForzaApplication;

/**
 * A followed list's filter: the items whose name holds the query (any case), chosen off the main thread and handed to
 * the screen's adapter.
 */
abstract class FollowListFilter<A extends Filterable, V> extends Filter {

	private final FollowListScreen<A> screen;

	FollowListFilter(FollowListScreen<A> screen) {
		this.screen = screen;
	}

	/** The items whose name holds the lower-cased query. */
	abstract V select(ForzaApplication application, String text);

	abstract void show(A adapter, V items);

	@Override
	protected FilterResults performFiltering(CharSequence query) {
		FilterResults results = new FilterResults();
		results.values = select((ForzaApplication) screen.getApplication(), query == null ? "" : query.toString().toLowerCase(Locale.ROOT));
		return results;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void publishResults(CharSequence query, FilterResults results) {
		show(screen.adapter(), (V) results.values);
	}
}
