/*
 * Shows a team's injuries, absences and suspensions in one list fragment. onCreate passes the team
 * to the fragment as an argument and reads the three collections from the intent. The fragment
 * later pulls them through getSortedItems, which groups them with Util helpers and puts suspension
 * groups before injury groups.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.legacy.api.model.entities.Suspension;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.tracking.TrackedView;

public class FollowInjuryAndSuspensionActivity extends LsFragmentActivity {

	private FollowInjuryAndSuspensionFragment fragment;
	private Collection<Injury> injuries;
	private Collection<Injury> absentees;
	private Collection<Suspension> suspensions;

	public FollowInjuryAndSuspensionActivity() {
		super(R.layout.follow_sub_activity);
		// The fragment is made with the activity, but onCreate adds it only on first creation.
		this.fragment = new FollowInjuryAndSuspensionFragment();
	}

	/**
	 * Absentees are added before injuries. Every group must be non-empty, because its first
	 * element decides its place. Collections.sort is stable, so groups of the same kind keep the
	 * order they were added in. Example: groups [absentee A, injury B, suspension C] sort to [C,
	 * A, B].
	 */
	protected Collection<Collection<IdObject>> getSortedItems() {
		//sort suspension sections before injury sections

		final List<Collection<IdObject>> sorted = new ArrayList<Collection<IdObject>>();
		Util.addInjuries((List) sorted, absentees);
		Util.addInjuries((List) sorted, (Collection) injuries);
		Util.addSuspensions((List) sorted, (Collection) suspensions);

		Collections.sort(sorted, new Comparator<Collection<IdObject>>() {

			public int compare(Collection<IdObject> categoryA, Collection<IdObject> categoryB) {
				final int result = 0;

				final List<IdObject> objA = new ArrayList<IdObject>(categoryA);
				final List<IdObject> objB = new ArrayList<IdObject>(categoryB);

				final IdObject idA = objA.get(0);
				final IdObject idB = objB.get(0);

				if (Injury.class.isInstance(idA) && Suspension.class.isInstance(idB)) {
					return 1;
				} else if (Suspension.class.isInstance(idA) && Injury.class.isInstance(idB)) {
					return -1;
				}
				return result;
			}

		});

		ForzaLogger.log("injact", sorted.size() + "");

		return sorted;

	}

	@Override
	public void finish() {

		super.finish();

		overridePendingTransition(0, R.anim.slide_out_right);
	}

	@Override
	protected void onCreate(Bundle inState) {

		super.onCreate(inState);

		final ViewGroup fragmentContainer = (ViewGroup) findViewById(R.id.fragment_container);

		//load the fragment
		final Intent intent = getIntent();
		Team team = (Team) intent.getSerializableExtra("intent_extra_team");
		final Bundle fragmentArguments = new Bundle();
		fragmentArguments.putSerializable("intent_extra_team", team);
		fragment.setArguments(fragmentArguments);

		// After a restore, the fragment manager brings back its own fragment, so adding this one
		// again is skipped.
		if (inState == null) {
			final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(fragmentContainer.getId(), fragment);
			transaction.commit();
		}

		// Read after the fragment is set up; the fragment only asks for them once its own
		// onActivityCreated runs.
		injuries = (Collection<Injury>) intent.getSerializableExtra("intent_extra_injuries");
		absentees = (Collection<Injury>) intent.getSerializableExtra("intent_extra_absentees");
		suspensions = (Collection<Suspension>) intent.getSerializableExtra("intent_extra_suspensions");
		if (team != null) {
			((Toolbar) findViewById(R.id.toolbar)).setSubtitle(team.getNameWithDescription(this));
		}

		final ForzaTheme theme = (ForzaTheme) intent.getSerializableExtra("intent_extra_theme");

		setTitle(R.string.injuriesAndSuspensions);
		setToolbarColors(theme);
		onThemeLoaded(theme);
		// The up button, which onOptionsItemSelected handles.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		String referral = intent.getStringExtra("intent_extra_referral");
		// The referral is passed as read from the intent, and it may be null.
		getForzaApplication().getAmazonService().recordViewLoaded(TrackedView.TEAM_PAGE_INJURIES_AND_SUSPENSIONS.getValue(), referral);
	}

	@Override
	protected boolean shouldTrackPageView() {

		return false;  //disabled
	}

	@Override
	protected boolean usesCurrentTheme() {

		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {

		super.onResume();
	}
}
