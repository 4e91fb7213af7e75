package se.velrivik.livescore.activities.follow;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListView;

import se.velrivik.livescore.R;

/**
 * Either form of a followed list screen (phone or landscape), as its extracted filter, search watcher and tasks reach
 * it: both forms' layouts hold the list (whose adapter's filter fills it) and the search field under the same ids.
 */
interface FollowListScreen<A extends Filterable> {

	<T extends View> T findViewById(int id);

	Application getApplication();

	@SuppressWarnings("unchecked")
	default A adapter() {
		return (A) ((ListView) findViewById(R.id.follow_listview)).getAdapter();
	}

	default EditText searchInput() {
		return findViewById(R.id.searchInput);
	}
}
